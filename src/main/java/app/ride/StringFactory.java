/*
 * Dagger factory whose get returns the ContextHolder's shareDescription, throwing
 * NullPointerException with Dagger's non-@Nullable message when that field is null.
 */
package app.ride;

import app.share.ContextHolder;

import java.util.Objects;

public final class StringFactory implements dagger.internal.Factory {
  private final ContextHolder module;

  public StringFactory(ContextHolder module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static String provideString(ContextHolder contextHolder) {
    return Objects.requireNonNull(contextHolder.shareDescription, "Cannot return null from a non-@Nullable @Provides method");
  }
}
