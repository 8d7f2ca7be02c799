/*
 * Adapts the context component to a javax.inject Provider, returning its Context on each get(); a
 * null context fails at once with NullPointerException instead of reaching injected code.
 */
package datepicker;

import android.content.Context;


import java.util.Objects;

public final class ContextProvider implements javax.inject.Provider {
  public final app.context.ContextProvider component;

  public ContextProvider(final app.context.ContextProvider component) {
    this.component = component;
  }

  public Object get() {
    Context context = this.component.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }
}
