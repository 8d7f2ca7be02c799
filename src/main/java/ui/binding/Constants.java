/*
 * Holds the constant VALUE, fixed at 0, that NoOpUnbinder reads.
 */
package ui.binding;

import butterknife.Unbinder;

public final class Constants {
  public static final int VALUE;

  static {
    VALUE = 0;
    Unbinder unbinderValue = Unbinder.EMPTY;
  }
}
