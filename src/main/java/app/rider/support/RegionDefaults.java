/*
 * Exposes ZERO, a shared integer constant equal to 0.
 */
package app.rider.support;

import java.util.Collections;
import java.util.HashSet;

public class RegionDefaults {

    public static final int ZERO = 0;

    static {
        new HashSet<>(Collections.singletonList("US"));
    }

}
