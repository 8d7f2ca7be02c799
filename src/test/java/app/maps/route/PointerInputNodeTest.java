/*
 * Checks that isAttached asks the owner each time and is false when there is no owner.
 */
package app.maps.route;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointerInputNodeTest {
    @Test
    public void aNodeIsAttachedOnlyWhileItsOwnerIs() {
        PointerInputNode node = new PointerInputNode() {
            @Override
            public void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
            }

            @Override
            public void onDetach() {
            }
        };
        // A new node has no owner, so it is not attached.
        assertFalse(node.isAttached());
        boolean[] attached = {true};
        node.owner = () -> attached[0];
        assertTrue(node.isAttached());
        // The answer is read on every call, not stored when the owner is set.
        attached[0] = false;
        assertFalse(node.isAttached());
    }
}
