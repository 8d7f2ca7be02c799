/*
 * Stand-in for Firebase Remote Config's fetched configuration (served only as an AAR): the values
 * a fetch returned.
 */
package remote;

import java.util.HashMap;
import java.util.Map;

public class FetchedConfig {
    public final Map<String, String> values = new HashMap<>();
}
