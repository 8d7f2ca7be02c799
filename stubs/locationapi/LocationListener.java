/*
 * Stand-in for Play services' location listener (Play services is not served as a jar).
 */
package locationapi;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
