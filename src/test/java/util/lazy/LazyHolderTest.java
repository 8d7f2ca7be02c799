/*
 * Checks that getValue puts DefaultValue.INSTANCE into the holder's ref on the first call and
 * returns that same object again later.
 */
package util.lazy;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LazyHolderTest {
    @Test
    public void installsTheSharedValueOnce() {
        LazyHolder holder = new LazyHolder();
        DefaultValue first = holder.getValue();
        assertSame(DefaultValue.INSTANCE, first);
        assertSame(first, holder.getValue());
        assertSame(first, holder.ref.get());
    }
}
