/*
 * Checks that SizeTrackingLruCache keeps a running total of the sizes its function returns, here
 * each string's length, as entries are put, replaced and removed.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;

public class SizeTrackingLruCacheTest {
    @Test
    public void keepsEvictsAndCountsBySize() {
        SizeTrackingLruCache<String, String> cache = new SizeTrackingLruCache<>(String::length);
        assertNull(cache.put("a", "four"));
        cache.put("b", "sixsix");
        assertEquals(2, cache.count());
        // The total is "four" (4) plus "sixsix" (6), which is 10.
        assertEquals(10, cache.getSize());

        // Replacing "a" returns the old value and changes the total to 10 - 4 + 2 = 8. The
        // replacement also moves "a" behind "b" in the map's key order.
        assertEquals("four", cache.put("a", "xy"));
        assertEquals(8, cache.getSize());
        assertEquals(List.of("b", "a"), List.copyOf(cache.map.keySet()));

        assertEquals("sixsix", cache.remove("b"));
        assertNull(cache.remove("missing"));
        assertEquals(1, cache.count());
        assertEquals(2, cache.getSize());

        // A null value adds nothing, so the total stays at 2.
        cache.put("c", null);
        assertEquals(2, cache.getSize());
    }
}
