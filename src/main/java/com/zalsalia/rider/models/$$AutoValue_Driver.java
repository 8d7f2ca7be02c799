/*
 * Holds a driver's id and first and last names with Driver's value semantics. Only id is required.
 * Either name may be null, and equals and hashCode treat a missing name as its own value, so two
 * drivers with the same id are unequal when only one of them has a first name.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Driver extends Driver {

  public $$AutoValue_Driver(
      final String id,
      final String firstName,
      String lastName) {
    // Only id is checked; firstName and lastName are stored even when null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public final String id;
  public final String firstName;
  public final String lastName;

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("first_name")
  @Override
  public String getFirstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String toString() {
    return "Driver{"
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Driver) {
      Driver that = (Driver) o;
      // Names compare null-safely: they are equal if both are null and unequal if only one is.
      return (this.id.equals(that.getId()))
           && ((this.firstName == null) ? (that.getFirstName() == null) : this.firstName.equals(that.getFirstName()))
           && ((this.lastName == null) ? (that.getLastName() == null) : this.lastName.equals(that.getLastName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    // A null name contributes 0 instead of calling hashCode on it.
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    return h$;
  }

}
