/*
 * Callbacks the presenter calls on its view: opening the home and work editors and handing on a
 * chosen address or saved location.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.TripAddress;

public interface AutocompleteListener {

  void showEditHomeScreen();

  void onAddressSelected(TripAddress result);

  void showEditWorkScreen();

  void useMapForAddress();

  void onSavedLocationSelected(SavedLocation location);
}
