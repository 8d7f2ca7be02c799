/*
 * Immutable holder for a list of error strings, read from the JSON key errors. Its equality and
 * hash code depend only on that list. The constructor rejects a null list, so errors(), equals and
 * hashCode use the field without null checks.
 */
package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ApiErrorResponse extends ApiErrorResponse {

  private final List<String> errors;

  public $AutoValue_ApiErrorResponse(
      List<String> errors) {
    if (errors == null) {
      throw new NullPointerException("Null errors");
    }
    // The list is kept by reference, so later changes the caller makes to it show through
    // errors().
    this.errors = errors;
  }

  @SerializedName("errors")
  @Override
  public List<String> errors() {
    return errors;
  }

  @Override
  public String toString() {
    return "ApiErrorResponse{"
        + "errors=" + errors
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ApiErrorResponse and reads the other list through its errors() accessor.
    if (o instanceof ApiErrorResponse) {
      ApiErrorResponse that = (ApiErrorResponse) o;
      return (this.errors.equals(that.errors()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Gives (1 * 1000003) XOR the list's hash, so equal lists give equal hashes, matching equals.
    h *= 1000003;
    h ^= this.errors.hashCode();
    return h;
  }

}
