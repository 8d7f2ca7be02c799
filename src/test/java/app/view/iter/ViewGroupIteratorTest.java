/*
 * Checks that ViewGroupIterator walks a FrameLayout's children in the order they were added.
 * remove() takes the child last returned out of the group itself, and the iterator then continues
 * with the child that followed it without skipping one.
 */
package app.view.iter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewGroupIteratorTest {
    @Test
    public void removingAChildKeepsTheNextOneInLine() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout group = new FrameLayout(context);
        View a = new View(context), b = new View(context), c = new View(context);
        group.addView(a);
        group.addView(b);
        group.addView(c);

        ViewGroupIterator it = new ViewGroupIterator(group);
        assertSame(a, it.next());
        assertSame(b, it.next());
        // Removing b moves c down to index 1, yet the next call must still return c, and the group
        // must end with two children.
        it.remove();
        assertSame(c, it.next());
        assertFalse(it.hasNext());
        assertEquals(2, group.getChildCount());
    }
}
