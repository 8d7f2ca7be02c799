/*
 * Checks UndoHistory through a subclass that counts onChanged calls. setCurrent and undo walk a
 * stack of values back to the constructor's value, while in these tests only clear reports a
 * change.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UndoHistoryTest {
    static final class Counted extends UndoHistory<String> {
        int changes;

        Counted() {
            super("start");
        }

        @Override
        public void onChanged() {
            changes++;
        }
    }

    @Test
    public void recordsEachValueAndUndoesBackToTheFirst() {
        Counted history = new Counted();
        history.setCurrent("a");
        history.setCurrent("b");
        assertEquals("b", history.getCurrent());
        history.undo();
        assertEquals("a", history.getCurrent());
        history.undo();
        assertEquals("start", history.getCurrent());
        // Neither setCurrent nor undo called onChanged.
        assertEquals(0, history.changes);
        try {
            // Undoing with nothing recorded throws IllegalStateException.
            history.undo();
            fail("undid past the first value");
        } catch (IllegalStateException expected) {
            // nothing left to undo
        }
    }

    @Test
    public void clearingForgetsTheHistoryAndTellsTheOwner() {
        Counted history = new Counted();
        history.setCurrent("a");
        // clear returns to the initial value, not the last one set. It empties the recorded
        // history and calls onChanged once.
        history.clear();
        assertEquals("start", history.getCurrent());
        assertEquals(1, history.changes);
        assertEquals(0, history.history.size());
    }
}
