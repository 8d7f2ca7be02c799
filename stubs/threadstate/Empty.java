/* Stand-in for the thread-local store's starting snapshot, holding no thread. */
package threadstate;

import threads.ThreadSlots;

public final class Empty {
    public static final ThreadSlots SLOTS = new ThreadSlots(new long[0], new Object[0]);

    private Empty() {
    }
}
