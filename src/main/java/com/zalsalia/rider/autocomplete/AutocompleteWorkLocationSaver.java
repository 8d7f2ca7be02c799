/*
 * Work-location variant of BaseAutocompleteFragment. It reads the saved work location, shows the
 * saving message and the saved snackbar, and reports save failures under the save-work-failed
 * event name. Other errors are shown with the oops_something_went_wrong string, and saving returns
 * a stream with no values.
 */
package com.zalsalia.rider.autocomplete;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import app.rider.support.Analytics;

public class AutocompleteWorkLocationSaver extends BaseAutocompleteFragment {

  @Override
  public void showSaving() {
    themedContext.showLoadingRes(R.string.autocomplete_saving_location_msg);
  }

  @Override
  public SavedLocation getSavedLocation() {
    return getSavedLocationRepository().getWorkLocation();
  }

  @Override
  public void showSaved() {
    themedContext.showSnackbar(m_container, R.string.autocomplete_work_location_saved, -1);
  }

  @Override
  public void onSaveFailed(String address, Throwable error) {
    logSaveFailure("mobile:ux:autocomplete:user:save-work-failed", address, error);
  }

  @Override
  public void showError(Throwable error) {
    themedContext.showThrowableError(error, R.string.oops_something_went_wrong, null);
  }

  @Override
  public void onLocationSaved(SavedLocation location) {
    String locationName = location.getAddress();
    Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
    event.name = "mobile:ux:autocomplete:user:save-work";
    event.addProperty("attr_location_name", locationName);
  }

  @Override
  public Observable<SavedLocation> saveLocation(String address, LatLng latLng) {
    // The returned observable completes without emitting, so no SavedLocation flows from this
    // call.
    return Observable.empty();
  }

}
