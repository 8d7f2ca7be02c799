/*
 * Stand-in for the Android Joda-Time zone provider (an AAR, not served as a jar): on the device it
 * reads the zone data from the app's resources; here it reads the copy in the Joda-Time jar.
 */
package zoneinfo;

import android.content.Context;

import org.joda.time.tz.ZoneInfoProvider;

import java.io.IOException;

public class ZoneResourceProvider extends ZoneInfoProvider {
    public ZoneResourceProvider(Context context) throws IOException {
        super("org/joda/time/tz/data");
    }
}
