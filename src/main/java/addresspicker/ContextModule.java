/*
 * Dagger factory that supplies the Context held by a ContextHolder. get delegates to the static
 * provideContext, so both paths share one null check.
 */
package addresspicker;

import android.content.Context;

import app.share.ContextHolder;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContextModule implements Factory<Context> {
    public final ContextHolder contextHolder;

    public ContextModule(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public Context get() {
        return provideContext(contextHolder);
    }


    public static Context provideContext(ContextHolder contextHolder) {
        // Throws NullPointerException with this message when the holder's context is null.
        return Objects.requireNonNull(contextHolder.context, "Cannot return null from a non-@Nullable @Provides method");
    }
}
