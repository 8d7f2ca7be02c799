package util.refcount;

import androidx.appcompat.widget.o_2;

import com.google.android.play.core.assetpacks.f0_2;

import ioutil.CloseUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * A reference-counted handle to a shared value. The value is released once every handle to it has been closed.
 *
 * @param <T> The wrapped value type.
 */
public abstract class CloseableReference<T> implements Cloneable, Closeable {

	public static Class<CloseableReference> selfClass = CloseableReference.class;

	/**
	 * Any IOException is dropped, so releasing a Closeable never throws it.
	 */
	public static final ResourceReleaser<Closeable> closeableReleaser =
			new ResourceReleaser<Closeable>() {
				@Override
				public void release(Closeable value) {
					try {
						CloseUtils.close(value, true);
					} catch (IOException exception) {
						// Nothing to recover.
					}
				}
			};

	/**
	 * Constructs a {@link CloseableReference} from a Closeable instance.
	 *
	 * @param <T>      The contained closeable type.
	 * @return The new instance, or {@code null} if the closeable is {@code null}.
	 */
	public static <T extends Closeable> CloseableReference<T> of(T closeable) {
		if (closeable == null) {
			return null;
		}
		// The raw type lets the single Closeable releaser serve any T that extends Closeable.
		ResourceReleaser releaser = closeableReleaser;
		return new FinalizingReference<T>(closeable, releaser);
	}

	/**
	 * Constructs a {@link CloseableReference} from a value. This value will later
	 * be cleaned up with the provided cleanup code.
	 *
	 * @param <T>      The contained value type.
	 * @return The new instance, or {@code null} if the value is {@code null}.
	 */
	public static <T> CloseableReference<T> ofWithReleaser(
			T value,
			ResourceReleaser<T> resourceReleaser) {
		if (value == null) {
			return null;
		}
		return new FinalizingReference<T>(value, resourceReleaser);
	}

	/**
	 * A safe method to obtain a clone of given {@link CloseableReference}.
	 *
	 * @param ref The {@link CloseableReference}.
	 * @param <T> The wrapped type.
	 * @return Cloned reference. Note that {@code clone} {@link CloseableReference} should
	 * still be {@link #closeQuietly(CloseableReference)}'d.
	 */
	public static <T> CloseableReference<T> cloneOrNull(
			CloseableReference<T> ref) {
		return ref != null ? ref.cloneIfOpen() : null;
	}

	/**
	 * Clones every reference of the given collection with {@link #cloneOrNull(CloseableReference)}.
	 *
	 * @return The clones, or {@code null} if the collection is {@code null}.
	 */
	public static <T> List<CloseableReference<T>> cloneAllOrNull(
			Collection<CloseableReference<T>> refs) {
		if (refs == null) {
			return null;
		}
		// Null and closed references become null slots, so the result keeps the input's size and
		// iteration order.
		List<CloseableReference<T>> clones = new ArrayList<>(refs.size());
		for (CloseableReference<T> ref : refs) {
			clones.add(cloneOrNull(ref));
		}
		return clones;
	}

	/**
	 * Closes the given {@link CloseableReference} if it is not {@code null}.
	 *
	 * @param ref The {@link CloseableReference}.
	 */
	public static void closeQuietly(CloseableReference<?> ref) {
		if (ref != null) {
			ref.close();
		}
	}

	/**
	 * A safe iteration and {@link #close}all {@link CloseableReference}.
	 *
	 * @param ref {@code Iterable} {@link CloseableReference}
	 */
	public static void closeAll(Iterable<? extends CloseableReference<?>> ref) {
		if (ref == null) {
			return;
		}

		for (CloseableReference<?> r : ref) {
			if (r != null) {
				r.close();
			}
		}
	}

	public static boolean isValid(CloseableReference<?> ref) {
		return ref != null && ref.isOpen();
	}

	/**
	 * Both CloseableReference constructors are private, so every handle is one of these, made by
	 * the factories or by cloning.
	 */
	public static class FinalizingReference<T> extends CloseableReference<T> {
		private FinalizingReference(T value, ResourceReleaser<T> releaser) {
			super(value, releaser);
		}

		private FinalizingReference(SharedReferenceCounter<T> sharedReferenceCounter) {
			super(sharedReferenceCounter);
		}

		/**
		 * This is a net for handles the collector finds still open: they are closed so the shared
		 * count still drops. super.finalize runs even if that throws.
		 */
		@Override
		public void finalize() throws Throwable {
			try {
				synchronized (this) {
					// A closed handle returns here without touching sharedReference.
					if (closed) {
						return;
					}
				}

				o_2.u0(
						selfClass,
						"Finalized without closing: %x %x (type = %s)",
						System.identityHashCode(this),
						System.identityHashCode(sharedReference),
						sharedReference.getValue().getClass().getSimpleName());
				close();
			} finally {
				super.finalize();
			}
		}
	}

	/**
	 * Every clone shares this counter. The closed flag belongs to this handle alone and is guarded
	 * by its lock.
	 */
	public final SharedReferenceCounter<T> sharedReference;
	public boolean closed = false;

	/**
	 * Joins an existing counter. Throws NullSharedReferenceException if its count already reached
	 * zero; otherwise adds one under the counter's lock.
	 */
	private CloseableReference(
			SharedReferenceCounter<T> value) {
		sharedReference = Objects.requireNonNull(value);
		synchronized (value) {
			value.ensureReferenced();
			value.refCount++;
		}
	}

	/**
	 * Starts a new counter whose initial count of one belongs to this handle.
	 */
	private CloseableReference(
			T value,
			ResourceReleaser<T> releaser) {
		this.sharedReference = new SharedReferenceCounter<T>(value, releaser);
	}

	/**
	 * Get a clone of this reference
	 *
	 * @return    A new reference to a shared value
	 */
	@Override
	public synchronized CloseableReference<T> clone() {
		f0_2.m(isOpen());
		// The clone adds one to the shared count and must be closed on its own.
		return new FinalizingReference<>(sharedReference);
	}

	/**
	 * Safely {@link #clone} the current reference if it is still open.
	 *
	 * @return    An open reference to the same value, or {@code null} if the current
	 *                    reference has since been closed.
	 */
	public synchronized CloseableReference<T> cloneIfOpen() {
		// Returns null rather than failing when this handle is already closed.
		return isOpen() ? new FinalizingReference<T>(sharedReference) : null;
	}

	/**
	 * Get underlying reference value or fail if closed.
	 *
	 * @return    Wrapped value.
	 */
	public synchronized T get() {
		f0_2.m(!closed);
		return sharedReference.getValue();
	}

	/**
	 * Determines whether this reference is still open.
	 */
	public synchronized boolean isOpen() {
		return !closed;
	}

	/**
	 * Closes this reference and decreases the shared reference count.
	 */
	@Override
	public void close() {
		// The flag is set under this handle's lock, but release runs outside it. A repeated close
		// returns early and never decrements twice.
		synchronized (this) {
			if (closed) {
				return;
			}
			closed = true;
		}
		sharedReference.release();
	}
}
