/*
 * Immutable, parcelable row of the autocomplete list. It holds the full address, its split display
 * text, an optional place id, an int type and a saved flag. Search results come from parse, which
 * splits an address on commas and picks type 0 or 1. Shortcut rows such as home, work or the map
 * use the named constants through createWithType or create.
 */
package com.zalsalia.rider.autocomplete;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.FluentIterable;

import java.util.List;

@AutoValue
public abstract class AutocompleteListItem implements Parcelable {

  /**
   * parse uses types 0 and 1 for search results, so these constants must stay distinct from those
   * two values.
   */
  public static final int CURRENT_LOCATION = 2;
  public static final int HOME = 3;
  public static final int WORK = 4;
  public static final int ADD_HOME = 5;
  public static final int ADD_WORK = 6;
  public static final int MAP = 8;

  public abstract String getAddress();

  public abstract String getMainText(); //primary text

  public abstract String getLabel();

  public abstract String getPlaceId();

  public abstract int getType();

  public abstract boolean isSaved();

  /**
   * Calls parse only to split the address into main text and label. The parsed type and place id
   * are replaced by itemType and null, and round becomes the saved flag.
   */
  public static AutocompleteListItem createWithType(String address, int itemType, boolean round) {
    AutocompleteListItem item = parse(address, null, round);
    return new AutoValue_AutocompleteListItem(address, item.getMainText(), item.getLabel(), null, itemType, item.isSaved());
  }

  /**
   * round is stored as the saved flag, and the place id is always null.
   */
  public static AutocompleteListItem create(String address, String mainText, String secondaryText, int itemType, boolean round) {
    return new AutoValue_AutocompleteListItem(address, mainText, secondaryText, null, itemType, round);
  }

  public static AutocompleteListItem parse(String address, String placeId, boolean round) {
    // The first comma-separated part is the main text, the remaining parts form the secondary text.
    List<String> addressParts = Splitter.on(",").trimResults().omitEmptyStrings().splitToList(address);
    // An address with no non-empty part, such as "" or " , ", gives an empty list, and get(0)
    // throws IndexOutOfBoundsException.
    String mainText = addressParts.get(0);
    String secondaryText = Joiner.on(", ").join(FluentIterable.from(addressParts).skip(1));
    // "12 High St, Leeds, UK" gives main text "12 High St", secondary "Leeds, UK" and type 1;
    // "Airport" gives an empty secondary text and type 0.
    int type = !secondaryText.isEmpty() ? 1 : 0;
    return new AutoValue_AutocompleteListItem(address, mainText, secondaryText, placeId, type, round);
  }

  /**
   * MAP and the parsed types 0 and 1 are not shortcuts.
   */
  public boolean isLocationShortcut() {
    return this.getType() == HOME || this.getType() == ADD_HOME
        || this.getType() == WORK || this.getType() == ADD_WORK
        || this.getType() == CURRENT_LOCATION;
  }
}
