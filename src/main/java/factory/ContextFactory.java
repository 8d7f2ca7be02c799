/*
 * Supplies Dagger with the Context stored in an AppContextHolder; create is a static way to build
 * the factory.
 */
package factory;

import android.content.Context;

import app.context.AppContextHolder;
import dagger.internal.Factory;

/**
 * Provides the application context the holder keeps.
 */
public final class ContextFactory implements Factory<Context> {
    public final AppContextHolder holder;

    public ContextFactory(AppContextHolder holder) {
        this.holder = holder;
    }

    public static ContextFactory create(AppContextHolder holder) {
        return new ContextFactory(holder);
    }

    @Override
    public Context get() {
        // The field is read on each get call, not captured when the factory is made.
        return holder.context;
    }
}
