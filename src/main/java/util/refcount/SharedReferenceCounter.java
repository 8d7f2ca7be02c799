/*
 * Counts the holders of one value and hands the value to its releaser when the last holder
 * releases it. A new counter starts at one, and joining holders raise refCount under the counter's
 * lock. The static liveObjects map counts live counters per value across all instances, guarded by
 * locking the map itself.
 */
package util.refcount;

import androidx.appcompat.widget.o_2;

import com.google.android.play.core.assetpacks.f0_2;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

public class SharedReferenceCounter<T> {

	public static class NullSharedReferenceException extends RuntimeException {
		public NullSharedReferenceException() {
			super("Null shared reference");
		}
	}

	// Number of counters per value, keyed by identity.
	public static final Map<Object, Integer> liveObjects =
			new IdentityHashMap<Object, Integer>();

	public T value;
	public final ResourceReleaser<T> releaser;
	public int refCount;

	public SharedReferenceCounter(T value, ResourceReleaser<T> releaser) {
		this.value = Objects.requireNonNull(value);
		this.releaser = Objects.requireNonNull(releaser);
		refCount = 1;

		synchronized (liveObjects) {
			// Identity keys mean two equal but distinct values are counted separately.
			Integer count = liveObjects.get(value);
			if (count == null) {
				liveObjects.put(value, 1);
			} else {
				liveObjects.put(value, count + 1);
			}
		}
	}

	public final void ensureReferenced() {
		boolean referenced;
		synchronized (this) {
			referenced = refCount > 0;
		}
		// A count of zero means the value was already released, so reuse fails with
		// NullSharedReferenceException.
		if (!referenced) {
			throw new NullSharedReferenceException();
		}
	}

	public synchronized T getValue() {
		return value;
	}

	public void release() {
		int newRefCount;
		synchronized (this) {
			ensureReferenced();
			f0_2.h(refCount > 0);
			refCount--;
			newRefCount = refCount;
		}

		if (newRefCount == 0) {
			T previousValue;
			// The value is cleared before the releaser runs, so getValue returns null afterwards;
			// the releaser runs outside the counter's lock.
			synchronized (this) {
				previousValue = value;
				value = null;
			}
			releaser.release(previousValue);
			synchronized (liveObjects) {
				Integer count = liveObjects.get(previousValue);
				if (count == null) {
					o_2.w0(
							"SharedReference",
							"No entry in sLiveObjects for value of type %s",
							previousValue.getClass());
				} else {
					// Two counters on the same value give a count of 2; this release leaves 1, and
					// the next one removes the entry.
					if (count == 1) {
						liveObjects.remove(previousValue);
					} else {
						liveObjects.put(previousValue, count - 1);
					}
				}
			}
		}
	}
}
