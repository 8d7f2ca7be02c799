/*
 * Adapts app.context.ContextProvider to javax.inject.Provider: get reads the context from the
 * wrapped supplier and throws NullPointerException with a fixed message when that context is null.
 */
package app.booking;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class ContextProvider implements Provider {
    public final app.context.ContextProvider contextSupplier;

    public ContextProvider(app.context.ContextProvider supplier) {
        this.contextSupplier = supplier;
    }

    @Override
    public Object get() {
        Context context = this.contextSupplier.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }
}
