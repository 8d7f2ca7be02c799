/*
 * Tests CloseableReference handles sharing one counted reference: clones raise the count, each
 * handle releases once however often it is closed, and the value is closed or handed to its
 * releaser only when the last handle lets go; closed handles, drained counters and null values are
 * refused.
 */
package util.refcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Closeable;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloseableReferenceTest {
    static final class Resource implements Closeable {
        int closes;

        @Override
        public void close() {
            closes++;
        }
    }

    @Test
    public void theValueIsReleasedWhenItsLastHolderLetsGo() {
        Resource resource = new Resource();
        CloseableReference<Resource> first = CloseableReference.of(resource);
        CloseableReference<Resource> second = first.clone();
        // Two handles exist but the live-object entry is 1, so the map does not count handles.
        assertEquals(Integer.valueOf(1), SharedReferenceCounter.liveObjects.get(resource));

        first.close();
        // A second close of the same handle must not lower the count again, or the resource would
        // close while second still holds it.
        first.close();
        assertEquals(0, resource.closes);
        assertSame(resource, second.get());
        assertNull(first.cloneIfOpen());

        second.close();
        assertEquals(1, resource.closes);
        assertFalse(SharedReferenceCounter.liveObjects.containsKey(resource));
        assertNull(second.sharedReference.getValue());
    }

    @Test
    public void closedHandlesAndCountersRefuseUse() {
        List<String> released = new java.util.ArrayList<>();
        CloseableReference<String> ref = CloseableReference.ofWithReleaser("row", released::add);
        // A null entry stays null in the result instead of failing the whole clone.
        List<CloseableReference<String>> clones = CloseableReference.cloneAllOrNull(Arrays.asList(ref, null));
        assertTrue(CloseableReference.isValid(clones.get(0)));
        assertNull(clones.get(1));
        ref.close();
        try {
            ref.get();
            fail("a closed handle gave its value");
        } catch (IllegalStateException expected) {
            // closed
        }
        CloseableReference.closeAll(clones);
        assertEquals(Arrays.asList("row"), released);
        try {
            // Both handles are closed, so the counter is at zero and a further release throws.
            ref.sharedReference.release();
            fail("a counter at zero was released again");
        } catch (SharedReferenceCounter.NullSharedReferenceException expected) {
            // nothing left to release
        }
        assertNull(CloseableReference.of(null));
    }
}
