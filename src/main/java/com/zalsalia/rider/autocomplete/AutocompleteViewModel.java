/*
 * Parcelable snapshot of the autocomplete screen's state: title, query, search location, current
 * rows and two display flags. writeToParcel and the Parcel constructor must handle fields in the
 * same order, since a parcel carries no field names.
 */
package com.zalsalia.rider.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

class AutocompleteViewModel implements Parcelable {

  public String title;
  public String query;
  public LatLng location;
  /**
   * Starts as an empty list, and the Parcel constructor also builds a fresh list before filling
   * it, so items is non-null after either constructor.
   */
  public List<AutocompleteListItem> items = new ArrayList<>();
  public boolean showResults = true;
  /** Whether the query typed last was empty. */
  public boolean empty;

  public AutocompleteViewModel() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.items);
    dest.writeString(this.title);
    dest.writeString(this.query);
    dest.writeParcelable(this.location, flags);
    // Each boolean is stored as one byte, 1 for true and 0 for false.
    dest.writeByte(this.showResults ? (byte) 1 : (byte) 0);
    dest.writeByte(this.empty ? (byte) 1 : (byte) 0);
  }

  public AutocompleteViewModel(Parcel in) {
    this.items = new ArrayList<>();
    // Uses AutocompleteListItem's class loader so the parcelable rows can be rebuilt.
    in.readList(this.items, AutocompleteListItem.class.getClassLoader());
    this.title = in.readString();
    this.query = in.readString();
    this.location = in.readParcelable(LatLng.class.getClassLoader());
    // Any byte other than 1 reads back as false.
    this.showResults = in.readByte() == 1;
    this.empty = in.readByte() == 1;
  }

  public static final Parcelable.Creator<AutocompleteViewModel> CREATOR = new Parcelable.Creator<AutocompleteViewModel>() {
    @Override
    public AutocompleteViewModel createFromParcel(Parcel source) {
      return new AutocompleteViewModel(source);
    }

    @Override
    public AutocompleteViewModel[] newArray(int size) {
      return new AutocompleteViewModel[size];
    }
  };
}
