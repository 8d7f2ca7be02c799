/*
 * Autocomplete activity for editing a saved home or work location. The type extra in the launching
 * intent picks which fragment is built, and once a saved location is chosen the activity logs it
 * and closes.
 */
package com.zalsalia.rider.autocomplete;

import android.content.Intent;

import com.zalsalia.rider.models.SavedLocation;

import app.rider.support.ErrorLogger;

public class EditSavedLocationActivity extends AutocompleteActivity {

  public static final String savedLocationTypeExtra = "EditSavedLocationActivity"
      .toLowerCase() + ".saved_location_type";

  @Override
  public AutocompleteFragment createMainFragment() {

    final Intent founds = getIntent();

    // A missing extra defaults to 0 and so selects home; any non-zero value selects work.
    int type = founds.getIntExtra(savedLocationTypeExtra, 0);

    return type == 0
        ? createHomeFragment()
        : createWorkFragment();
  }

  @Override public void onSavedLocationSelected(SavedLocation savedLocation) {
    ErrorLogger logger = ErrorLogger.INSTANCE;
    String msg = "setSavedLocationResult(" + savedLocation.getAddress() + ")";

    logger.leaveBreadcrumb("EditSavedLocationActivity", msg);
    // Closes without calling super.onSavedLocationSelected, so the selection is not passed to the
    // superclass handler.
    finish();
  }
}
