/*
 * Holds one autocomplete row as immutable values and implements AutocompleteListItem's getters,
 * value equality, hash and text form. The constructor rejects a null address, primary text or
 * secondary text but accepts a null placeId, and equals, hashCode and toString all treat placeId
 * as optional. Fields are exposed under other names: primaryText through getMainText,
 * secondaryText through getLabel, viewType through getType and round through isSaved.
 */
package com.zalsalia.rider.autocomplete;

import java.util.Objects;

abstract class $AutoValue_AutocompleteListItem extends AutocompleteListItem {

  public final String address;

  public final String primaryText;

  public final String secondaryText;

  public final String placeId;

  public final int viewType;

  public final boolean round;

  public $AutoValue_AutocompleteListItem(
      String address,
      String primaryText,
      String secondaryText,
      String placeId,
      int viewType,
      boolean round) {
        // requireNonNull throws NullPointerException with the given message, so equals and
        // hashCode can dereference these three fields without checks.
        Objects.requireNonNull(address,"Null address");
    this.address = address;
    Objects.requireNonNull(primaryText,"Null primaryText");
    this.primaryText = primaryText;
    Objects.requireNonNull(secondaryText,"Null secondaryText");
    this.secondaryText = secondaryText;
    this.placeId = placeId;
    this.viewType = viewType;
    this.round = round;
  }

  @Override
  public String getAddress() {
    return address;
  }

  @Override
  public String getMainText() {
    return primaryText;
  }

  @Override
  public String getLabel() {
    return secondaryText;
  }

  @Override
  public String getPlaceId() {
    return placeId;
  }

  @Override
  public int getType() {
    return viewType;
  }

  @Override
  public boolean isSaved() {
    return round;
  }

  @Override
  public String toString() {
    return "AutocompleteListItem{"
        + "address=" + address + ", "
        + "primaryText=" + primaryText + ", "
        + "secondaryText=" + secondaryText + ", "
        + "placeId=" + placeId + ", "
        + "viewType=" + viewType + ", "
        + "round=" + round
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's getters, so any AutocompleteListItem with the
    // same six values is equal, not only instances of this class.
    if (o instanceof AutocompleteListItem) {
      AutocompleteListItem that = (AutocompleteListItem) o;
      return (this.address.equals(that.getAddress()))
           && (this.primaryText.equals(that.getMainText()))
           && (this.secondaryText.equals(that.getLabel()))
           && ((this.placeId == null) ? (that.getPlaceId() == null) : this.placeId.equals(that.getPlaceId()))
           && (this.viewType == that.getType())
           && (this.round == that.isSaved());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h * 1000003) ^ fieldHash, and int overflow simply wraps;
    // starting from 1, the first step gives 1000003 before the address hash is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    h$ ^= primaryText.hashCode();
    h$ *= 1000003;
    h$ ^= secondaryText.hashCode();
    h$ *= 1000003;
    // A null placeId contributes 0, which matches equals treating two null ids as equal.
    h$ ^= (placeId == null) ? 0 : placeId.hashCode();
    h$ *= 1000003;
    h$ ^= viewType;
    h$ *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // returns.
    h$ ^= round ? 1231 : 1237;
    return h$;
  }

}
