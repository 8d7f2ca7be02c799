/*
 * Adapts the context component to a javax.inject Provider, returning its Context and throwing
 * NullPointerException if the component gives null.
 */
package app.ride;

import android.content.Context;

import javax.inject.Provider;

import java.util.Objects;

public final class ContextProvider implements Provider<Context> {
  public final app.context.ContextProvider component;

  public ContextProvider(app.context.ContextProvider component) {
    this.component = component;
  }

  @Override
  public Context get() {
    Context context = component.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
