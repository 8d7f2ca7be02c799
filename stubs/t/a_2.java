/* Stand-in for AndroidX's array map (served only from Google's repository), under the obfuscated name the code uses. */
package t;

import java.util.HashMap;

public class a_2<K, V> extends HashMap<K, V> {
}
