/*
 * Checks how MemoryCacheParamsSupplier sizes the memory cache from ActivityManager's memory class.
 * The shadow changes that class between calls, and the changing results show that each get() reads
 * it again.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryCacheParamsSupplierTest {
    @Test
    public void theCacheTakesFourOrSixMegabytesOnSmallDevicesAndAQuarterOnLargerOnes() {
        ActivityManager activities = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        MemoryCacheParamsSupplier supplier = new MemoryCacheParamsSupplier(activities);
        // A memory class of 16 gives a 4 MB cache, 48 gives 6 MB, and 192 gives 48 MB, a quarter
        // of 192 MB, with a limit of 256 entries.
        shadowOf(activities).setMemoryClass(16);
        assertEquals(4 * 1024 * 1024, supplier.get().maxCacheSize);
        shadowOf(activities).setMemoryClass(48);
        assertEquals(6 * 1024 * 1024, supplier.get().maxCacheSize);
        shadowOf(activities).setMemoryClass(192);
        CacheParams params = supplier.get();
        assertEquals(48 * 1024 * 1024, params.maxCacheSize);
        assertEquals(256, params.maxCacheEntries);
    }
}
