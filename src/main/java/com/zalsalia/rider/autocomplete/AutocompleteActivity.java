/*
 * Hosts the address search screen. onCreate places a main search fragment in the container, and
 * fragment callbacks either finish with a result or slide home and work editing screens in on the
 * back stack. Every fragment gets its title, query and location from createArguments. The query
 * and location come from the launching intent, falling back to an empty string and the last known
 * device location. Choosing a saved location rewrites the intent extras and the main fragment's
 * arguments, rebuilds its presenter, then pops the back stack to show it again.
 */
package com.zalsalia.rider.autocomplete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import errors.FragmentStateException;
import app.rider.support.ErrorLogger;
import app.rider.support.LocationTracker;
import app.util.KeyBuilder;

import com.zalsalia.rider.booking.findtrips.FindTripsFragment;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

public class AutocompleteActivity extends AppCompatActivity implements AutocompleteListener {
    /**
     * Intent extra keys, each built in the static block from the prefix autocompleteactivity plus
     * a suffix; callers pass the title, query and location under these keys.
     */
    public static final String SEARCH_TITLE_KEY;
    public static final String SEARCH_QUERY_KEY;
    public static final String SEARCH_LOCATION_KEY;

    static {
        String prefix = "AutocompleteActivity".toLowerCase();
        SEARCH_TITLE_KEY = KeyBuilder.build(prefix, ".search_title");
        SEARCH_QUERY_KEY = KeyBuilder.build(prefix, ".search_query");
        SEARCH_LOCATION_KEY = KeyBuilder.build(prefix, ".search_location");
    }

    @Override
    public void showEditHomeScreen() {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        String tag = "AutocompleteActivity";

        errorLogger.leaveBreadcrumb(tag, "showEditHomeScreen()");

        AutocompleteFragment fragment = createHomeFragment();
        showFragment(fragment, "edit_home_autocomplete_fragment");
    }

    @Override
    public void onAddressSelected(TripAddress address) {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        String tag = "AutocompleteActivity";

        errorLogger.leaveBreadcrumb(tag, "setAutocompleteResult(" + address.getNameOrEmpty() + ")");

        final String extra = FindTripsFragment.autocompleteResultAction;

        Intent intent = new Intent();
        // The chosen address goes back under FindTripsFragment's result key, and the cast requires
        // the runtime TripAddress to be Parcelable.
        intent.putExtra(extra, (Parcelable) address);

        // Result code for a chosen address
        setResult(23425, intent);
        finish();
    }

    public AutocompleteFragment createHomeFragment() {
        // The home screen always uses the fixed set-home title rather than the intent's title, but
        // still takes the intent's query and location.
        String title = getString(R.string.autocomplete_set_home_title);
        String query = getInitialQuery();
        LatLng location = getInitialLocation();

        SaveHomeAutocompleteFragment fragment = new SaveHomeAutocompleteFragment();
        fragment.setArguments(AutocompleteFragment.createArguments(title, query, location));
        return fragment;
    }

    public AutocompleteFragment createWorkFragment() {
        String title = getString(R.string.autocomplete_set_work_title);
        String query = getInitialQuery();
        LatLng location = getInitialLocation();

        AutocompleteWorkLocationSaver fragment = new AutocompleteWorkLocationSaver();
        fragment.setArguments(AutocompleteFragment.createArguments(title, query, location));
        return fragment;
    }

    public AutocompleteFragment createMainFragment() {
        String title = getInitialTitle();
        String query = getInitialQuery();
        LatLng location = getInitialLocation();

        AutocompleteFragment fragment = new AutocompleteFragment();
        fragment.setArguments(AutocompleteFragment.createArguments(title, query, location));
        return fragment;
    }

    public LatLng getInitialLocation() {
        LatLng location = getIntent().getParcelableExtra(SEARCH_LOCATION_KEY);

        // A location passed in the intent takes priority, and LocationTracker's last known
        // position is used only when none was passed.
        if (location == null) {
            Context context = getApplicationContext();
            location = LocationTracker.getLastKnownLatLng(context);
        }

        return location;
    }

    public String getInitialQuery() {
        String query = getIntent().getStringExtra(SEARCH_QUERY_KEY);

        // Where TextUtils.isEmpty(query) holds, the query falls back to an empty string.
        if (TextUtils.isEmpty(query)) {
            query = "";
        }

        return query;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_no_toolbar);

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.fragmentContainer);

        // After recreation the fragment manager restores the existing fragment into the container,
        // so a new main fragment is added only when the container is empty; otherwise a second one
        // would be stacked on top.
        if (fragment == null) {
            fragment = createMainFragment();

            FragmentTransaction transaction = manager.beginTransaction();
            // This tag must match the one looked up in onSavedLocationSelected.
            transaction.add(R.id.fragmentContainer, fragment, "main_autocomplete_fragment");
            transaction.commit();
        }
    }

    public String getInitialTitle() {
        String title = getIntent().getStringExtra(SEARCH_TITLE_KEY);

        // Where TextUtils.isEmpty(title) holds, the default title string is used.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.autocomplete_default_title);
        }

        return title;
    }

    @Override
    public void useMapForAddress() {
        final String extra = FindTripsFragment.autocompleteResultAction;
        Intent intent = new Intent();

        // Finishes with result code 23426 and an intent without extras, distinct from the 23425
        // used when an address is chosen, so the caller can tell the two outcomes apart.
        setResult(23426, intent);
        finish();
    }

    /**
     * Replaces whatever is in the container, using slide animations, and records the transaction
     * under tag, so pressing back reverses the replace and shows the previous fragment.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.fragmentContainer, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void showEditWorkScreen() {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        String tag = "AutocompleteActivity";

        errorLogger.leaveBreadcrumb(tag, "showEditWorkScreen()");

        AutocompleteFragment fragment = createWorkFragment();
        showFragment(fragment, "edit_work_autocomplete_fragment");
    }

    @Override
    public void onSavedLocationSelected(SavedLocation savedLocation) {
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        String tag = "AutocompleteActivity";

        errorLogger.leaveBreadcrumb(tag, "setSavedLocationResult(" + savedLocation.getAddress() + ")");

        FragmentManager manager = getSupportFragmentManager();
        AutocompleteFragment fragment = (AutocompleteFragment) manager.findFragmentByTag("main_autocomplete_fragment");

        // With no fragment under the main tag there is nothing to return to, so the activity logs
        // a warning and finishes without setting a result.
        if (fragment == null) {
            errorLogger.logWarning(tag, "setSavedLocationResult(): Autocomplete Fragment Not Found!");
            finish();
            return;
        }

        String query = savedLocation.getAddress();
        LatLng location = savedLocation.getLatLng();
        String title = getInitialTitle();

        // Writing the saved address and coordinates into the intent makes later getInitialQuery
        // and getInitialLocation calls, such as when an edit screen is created, return the saved
        // location.
        Intent intent = getIntent();
        intent.putExtra(SEARCH_QUERY_KEY, query);
        intent.putExtra(SEARCH_LOCATION_KEY, location);

        Bundle arguments = AutocompleteFragment.createArguments(title, query, location);

        // Re-initialise the main fragment with the saved location before returning to it
        ErrorLogger errorLogger1 = ErrorLogger.INSTANCE;
        String logTag = "AutocompleteFragment";

        errorLogger1.leaveBreadcrumb(logTag, "invalidate()");

        // The main fragment is expected to be off screen behind an edit screen; rewriting the
        // arguments of a resumed fragment throws FragmentStateException instead.
        if (fragment.isResumed()) {
            String message = "Invalidate called on resumed fragment";
            throw new FragmentStateException(message);
        }

        // The existing arguments bundle is cleared and refilled in place rather than replaced.
        // createPresenter(null) then swaps in a new presenter, so the fragment works from the new
        // title, query and location.
        Bundle bundle = fragment.getArguments();
        bundle.clear();
        bundle.putAll(arguments);
        fragment.presenter = fragment.createPresenter(null);

        FragmentManager manager1 = getSupportFragmentManager();
        // Popping the back stack undoes the latest edit-screen replace, which brings the updated
        // main fragment back into the container.
        manager1.popBackStack();
    }
}
