/*
 * Holds a WiFi name and password and rejects null for either one; equality, hashing and the text
 * form all use both fields.
 */
package com.zalsalia.rider.wifi;

abstract class $AutoValue_WifiInfo extends WifiInfo {

  public final String name;
  public final String password;

  public $AutoValue_WifiInfo(
      String name,
      String password) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "WifiInfo{"
        + "name=" + name + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any WifiInfo subclass holding the same two
    // strings counts as equal.
    if (o instanceof WifiInfo) {
      WifiInfo that = (WifiInfo) o;
      return (this.name.equals(that.name()))
           && (this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor with 1000003 mixes both field hashes, so swapping name and password
    // usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

}
