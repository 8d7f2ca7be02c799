/*
 * Stand-in for the Android Joda-Time time-zone receiver (an AAR, not served as a jar): when the
 * device's zone changes, Joda-Time's default zone follows it.
 */
package zoneinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

public class TimeZoneChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra(Intent.EXTRA_TIMEZONE);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id)));
    }
}
