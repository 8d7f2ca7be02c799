/*
 * Holds the single app-access flag of a user's features as an immutable value; equality, hashing
 * and the printed form all come from that one flag.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

/**
 * The value layer of User.Features: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_User_Features extends User.Features {

  public final boolean appAccess;

  $$AutoValue_User_Features(
      boolean appAccess) {
    this.appAccess = appAccess;
  }

  @Override
  public boolean getAppAccess() {
    return appAccess;
  }

  @Override
  public String toString() {
    return "Features{"
        + "appAccess=" + appAccess
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any User.Features is compared through its getter, so a different subclass with the same flag
    // counts as equal.
    if (!(o instanceof User.Features)) {
      return false;
    }
    User.Features that = (User.Features) o;
    return Objects.equals(appAccess, that.getAppAccess());
  }

  @Override
  public int hashCode() {
    return Objects.hash(appAccess);
  }
}
