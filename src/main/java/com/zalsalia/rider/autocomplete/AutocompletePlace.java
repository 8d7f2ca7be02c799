/*
 * Immutable place value whose constructor rejects a null description or place id, so neither
 * getter returns null.
 */
package com.zalsalia.rider.autocomplete;

import com.google.gson.annotations.SerializedName;

public abstract class AutocompletePlace extends AutocompletePlaceBase {
  public final String description;
  public final String placeId;

  public AutocompletePlace(String description, String placeId) {
    // description is checked before placeId, so when both are null the exception names
    // description.
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (placeId == null) {
      throw new NullPointerException("Null placeId");
    }
    this.placeId = placeId;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("place_id")
  @Override
  public String getPlaceId() {
    return placeId;
  }

  @Override
  public String toString() {
    return strings.Concat.finish(new StringBuilder("AutocompletePlace{description=")
        .append(description)
        .append(", placeId="), placeId, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any AutocompletePlaceBase whose getters return equal values, not only this
    // class.
    if (o instanceof AutocompletePlaceBase) {
      AutocompletePlaceBase that = (AutocompletePlaceBase) o;
      return (this.description.equals(that.getDescription()))
          && (this.placeId.equals(that.getPlaceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing in its hash, with int overflow
    // wrapping; field order matters, so swapping the two values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= placeId.hashCode();
    return h;
  }
}
