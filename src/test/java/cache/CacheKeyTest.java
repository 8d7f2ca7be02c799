/*
 * Checks that CacheKey equality and hash code depend on the address string, the request and the
 * CacheChoice. The last three constructor arguments are ignored.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;

import imagepipeline.ImageRequest;
import requests.CacheChoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheKeyTest {
    @Test
    public void keysMatchOnAddressRequestAndChoiceOnly() {
        ImageRequest request = new ImageRequest(Uri.parse("https://img.example/a.png"));
        CacheKey key = new CacheKey("https://img.example/a.png", request, CacheChoice.DEFAULT, null, "x", "caller");
        // This key differs only in its last three arguments, yet it is equal and hashes alike, as
        // the equals contract requires.
        CacheKey same = new CacheKey("https://img.example/a.png", request, CacheChoice.DEFAULT, key, "y", "other");
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());

        // Changing only the choice, or only the address, breaks equality.
        assertNotEquals(key, new CacheKey("https://img.example/a.png", request, CacheChoice.SMALL, null, null, null));
        assertNotEquals(key, new CacheKey("https://img.example/b.png", request, CacheChoice.DEFAULT, null, null, null));
        // A null choice differs from DEFAULT, so null is compared as a value of its own and not
        // treated as the default.
        assertNotEquals(key, new CacheKey("https://img.example/a.png", request, null, null, null, null));
    }
}
