/*
 * Lazily fills an AtomicReference with DefaultValue.INSTANCE on first read.
 */
package util.lazy;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyHolder
{
    public static final LazyHolder DEFAULT = new LazyHolder();
    public final AtomicReference<DefaultValue> ref = new AtomicReference<>();

    public LazyHolder()
    {
    }

    public DefaultValue getValue()
    {
        if (ref.get() == null)
        {
            // compareAndSet replaces only null, so concurrent first calls all end with the same
            // value and a value stored earlier in ref is kept.
            ref.compareAndSet(null, DefaultValue.INSTANCE);
        }

        return ref.get();
    }

}
