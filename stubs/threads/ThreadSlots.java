/*
 * Stand-in for the thread-local store's snapshot: one value per thread id. A snapshot is replaced,
 * never grown, so readers can use it without a lock.
 */
package threads;

import java.util.Arrays;

public final class ThreadSlots {
    public final long[] ids;
    public final Object[] values;

    public ThreadSlots(long[] ids, Object[] values) {
        this.ids = ids;
        this.values = values;
    }

    public int indexOf(long id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    public ThreadSlots withValue(long id, Object value) {
        long[] newIds = Arrays.copyOf(ids, ids.length + 1);
        Object[] newValues = Arrays.copyOf(values, values.length + 1);
        newIds[ids.length] = id;
        newValues[values.length] = value;
        return new ThreadSlots(newIds, newValues);
    }
}
