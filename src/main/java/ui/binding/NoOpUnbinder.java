/*
 * Unbinder whose unbind() releases nothing, shared through a single INSTANCE.
 */
package ui.binding;

import butterknife.Unbinder;

public final class NoOpUnbinder implements Unbinder {
  public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

  @Override public final void unbind() {
    int value = Constants.VALUE;
  }
}
