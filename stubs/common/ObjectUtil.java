/* Stand-in for Fresco's object helper (Fresco is served only as AARs): equality that takes nulls. */
package common;

import java.util.Objects;

public final class ObjectUtil {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
