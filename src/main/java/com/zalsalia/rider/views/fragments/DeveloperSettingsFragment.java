/*
 * Shows a developer settings screen with device, build, location and session details, plus buttons
 * that clear caches, send test notifications, open screens and change the API endpoint.
 * ButterKnife binds the views in onCreateView, and onViewCreated fills them once. The generated
 * binding sends clicks and switch changes to the handler methods below. A DialogHelper made in
 * onCreate is shared by every handler for toasts and dialogs, and releaseResources clears it along
 * with the subscription set on pause, stop and destroy. An endpoint change goes through a
 * confirmation dialog whose confirm listener gets the edit field and a callback holding this
 * fragment.
 */
package com.zalsalia.rider.views.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.autocomplete.AutocompleteActivity;
import com.zalsalia.rider.autocomplete.history.HistoryComponentImpl;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.HelpshiftNotification;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.rider.notifications.TripAlertNotification;
import com.zalsalia.rider.services.BridjListenerService;
import com.zalsalia.torrens.R;

import display.ScreenSizes;

import callbacks.EndpointChangeCallback;

import java.util.Locale;

import app.rider.support.CloseDialogClickListener;

import location.LocationDetails;
import location.LocationDetailsProvider;

import app.main.AppServiceLocator;

import app.promo.PromoCodeListener;

import rx.subscriptions.CompositeSubscription;

import app.model.constants.SettingsManager;

import app.rider.support.ApiConfig;
import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import support.EndpointConfirmClickListener;

import app.ui.nav.BaseFragment;

public class DeveloperSettingsFragment extends BaseFragment implements PromoCodeListener {

  private static final String TAG = "DeveloperSettingsFragment";

  /**
   * ButterKnife.bind returns this in onCreateView and onDestroyView releases it. The binding
   * throws if unbind runs twice, so each bind must pair with exactly one unbind.
   */
  public Unbinder unbinder;

  /**
   * Emptied with clear() both in releaseResources and before the history is cleared. In RxJava,
   * clear() unsubscribes the contents but leaves the set usable, so the fragment can add to it
   * again after resuming.
   */
  public final CompositeSubscription disposables = new CompositeSubscription();

  /**
   * The generated binding assigns the bound views and sets them back to null in unbind. They are
   * only valid between onCreateView and onDestroyView.
   */
  @BindView(R.id.zone_label)
  public TextView m_zoneLabel;
  @BindView(R.id.neighborhood_label)
  public TextView m_neighborhoodLabel;
  @BindView(R.id.search_test_trips_label)
  public TextView m_searchTestTripsLabel;
  @BindView(R.id.screen_resolution_label)
  public TextView m_screenResolutionLabel;
  @BindView(R.id.screen_size_bucket_label)
  public TextView m_screenSizeBucketLabel;
  @BindView(R.id.screen_density_label)
  public TextView m_screenDensityLabel;
  @BindView(R.id.screen_density_dpi_label)
  public TextView m_screenDensityDpiLabel;
  @BindView(R.id.locale_label)
  public TextView m_localeLabel;
  @BindView(R.id.version_label)
  public TextView m_versionLabel;
  @BindView(R.id.build_type_label)
  public TextView m_buildTypeLabel;
  @BindView(R.id.environment_label)
  public TextView m_environmentLabel;
  @BindView(R.id.android_version_label)
  public TextView m_androidVersionLabel;
  @BindView(R.id.search_test_trips_btn)
  public SwitchCompat m_searchTestTripsSwitch;

  /**
   * These labels show the session: the current base URL, the push token and the auth token.
   */
  @BindView(R.id.developer_api_endpoint_label)
  public TextView m_endpointLabel;
  @BindView(R.id.developer_push_token_label)
  public TextView m_pushTokenLabel;
  @BindView(R.id.developer_auth_token_label)
  public TextView m_authTokenLabel;

  /**
   * There is one endpoint choice per label. onViewCreated disables the label matching the stored
   * host, and clicking a label opens the change dialog.
   */
  @BindView(R.id.developer_prod_endpoint_label)
  public TextView m_prodEndpointLabel;
  @BindView(R.id.developer_staging_endpoint_label)
  public TextView m_stagingEndpointLabel;
  @BindView(R.id.developer_demo_endpoint_label)
  public TextView m_demoEndpointLabel;
  @BindView(R.id.developer_custom_endpoint_label)
  public TextView m_customEndpointLabel;

  /**
   * Built from the hosting activity in onCreate, before any view exists, so every handler and
   * releaseResources can rely on it being set.
   */
  public DialogHelper dialogController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dialogController = new DialogHelper(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    final View view = inflater.inflate(R.layout.fragment_developer_settings, container, false);
    // Binding has to happen here, before onViewCreated writes to the bound labels.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Reads the current location details from the service locator. Zone and neighborhood fall back
    // to N/A below when empty.
    LocationDetails ld = ((LocationDetailsProvider) AppServiceLocator.instance.getLocationDetails()).details.get();

    final Resources resources = getResources();
    final DisplayMetrics dm = resources.getDisplayMetrics();

    final String zone = ld.getZone();
    final String neighborhood = ld.getNeighborhood();
    AppPreferences.getInstance(getContext()).isSearchTestTrips();

    m_zoneLabel.setText(getString(R.string.developer_zone_label, TextUtils.isEmpty(zone) ? "N/A" : zone));
    m_neighborhoodLabel.setText(getString(R.string.developer_neighborhood_label,
        TextUtils.isEmpty(neighborhood) ? "N/A" : neighborhood));
    m_screenResolutionLabel.setText(getString(R.string.developer_screen_resolution_label, dm.widthPixels, dm.heightPixels));

    // Largest known width bucket that fits the smallest screen side in dp
    float density = dm.density;
    // Worked example: 1080 by 2340 pixels at density 2.75 gives 392.7 and 850.9 dp. The smallest
    // side is 392.7 dp, which rounds to 393.
    float smallestWidthDp = Math.min(dm.widthPixels / density, dm.heightPixels / density);
    int roundedWidthDp = Math.round(smallestWidthDp);
    // Starts at 0, so the label reads sw0 when no bucket fits. The size > bucket test keeps the
    // largest entry not above the rounded width, whatever order BUCKETS is in.
    int bucket = 0;
    for (int size : ScreenSizes.BUCKETS) {
      if (roundedWidthDp >= size && size > bucket) {
        bucket = size;
      }
    }
    m_screenSizeBucketLabel.setText(getString(R.string.developer_screen_size_bucket_label, "sw" + bucket));
    // Concatenating onto an empty string prints the float as is, e.g. 2.75.
    m_screenDensityLabel.setText(getString(R.string.developer_screen_density_label, "" + dm.density));
    m_screenDensityDpiLabel.setText(getString(R.string.developer_screen_density_dpi_label, dm.densityDpi));
    m_localeLabel.setText(getString(R.string.developer_locale_label, Locale.getDefault().toString()));
    // Version, build type and environment come from literals here. Build type and environment are
    // upper-cased for display, e.g. RELEASE.
    m_versionLabel.setText(getString(R.string.developer_version_label, "11.2.0", 123));
    m_buildTypeLabel.setText(getString(R.string.developer_build_type_label, "release".toUpperCase()));
    m_environmentLabel.setText(getString(R.string.developer_environment_label, "productionTorrens".toUpperCase()));
    m_androidVersionLabel.setText(getString(R.string.developer_android_version_label, Build.VERSION.SDK_INT));

    m_endpointLabel.setText(ApiConfig.baseUrl);
    m_pushTokenLabel.setText(AppPreferences.getInstance(getContext()).getOrCreateGcmToken());
    m_authTokenLabel.setText(SessionManager.getCurrentAuthToken());

    // All four labels are re-enabled first, so exactly one ends up disabled after the match below.
    m_prodEndpointLabel.setEnabled(true);
    m_stagingEndpointLabel.setEnabled(true);
    m_demoEndpointLabel.setEnabled(true);
    m_customEndpointLabel.setEnabled(true);

    // The stored host defaults to the production address, so with no stored value the production
    // label is the one marked current.
    String currentEndpoint = AppPreferences.getInstance(getContext()).preferences.getString("traveler_host",
        "https://traveler.zalsalia.com");
    // Comparison ignores case. A stored host matching none of the three known addresses counts as
    // custom.
    if (currentEndpoint.equalsIgnoreCase("https://traveler.zalsalia.com")) {
      m_prodEndpointLabel.setEnabled(false);
    } else if (currentEndpoint.equalsIgnoreCase("https://traveler.odyssey-staging.staging.au-ap-southeast-2.bridj.info")) {
      m_stagingEndpointLabel.setEnabled(false);
    } else if (currentEndpoint.equalsIgnoreCase("https://traveler.odyssey-demo.prod.au-ap-southeast-2.bridj.info")) {
      m_demoEndpointLabel.setEnabled(false);
    } else {
      m_customEndpointLabel.setEnabled(false);
    }

    SettingsManager.getSettings();
    // The test-trip label and switch are hidden on every view creation, whatever the stored
    // preference holds.
    m_searchTestTripsLabel.setVisibility(View.GONE);
    m_searchTestTripsSwitch.setVisibility(View.GONE);
  }

  @Override
  public void onDestroy() {
    releaseResources();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // Unbinding nulls every bound field and detaches the listeners, so no code that touches a
    // label may run after this.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    releaseResources();
    super.onPause();
  }

  @Override
  public void onStop() {
    releaseResources();
    super.onStop();
  }

  /**
   * Runs from onPause, onStop and onDestroy, so it can run several times in one teardown. clear()
   * keeps the subscription set usable each time.
   */
  public final void releaseResources() {
    disposables.clear();
    dialogController.dismissAll();
  }

  @OnClick(R.id.clear_saved_locations_btn)
  public void clearSavedLocationsBtnClicked() {
    // Sets the in-memory location list of the saved-locations cache to null directly, then
    // confirms with a toast.
    AppServiceLocator.instance.getSavedLocations().getRepository().cache.locations = null;
    dialogController.showToast("Saved Locations Cache Cleared!", Toast.LENGTH_SHORT);
  }

  @OnClick(R.id.clear_autocomplete_history_btn)
  public void clearAutoCompleteHistoryBtnClicked() {
    // Subscriptions held by this fragment are cleared before the autocomplete history is emptied.
    disposables.clear();

    ((HistoryComponentImpl) AppServiceLocator.instance.getAutocompleteHistory()).getHistory().clear();
    dialogController.showToast("Autocomplete history cleared!", Toast.LENGTH_SHORT);
  }

  @OnClick(R.id.trip_alert_btn)
  public void sendTripAlertNotification() {
    String title = "Trip Alert Title";
    String description = "Trip Alert Message";
    // The signed-in user's ID becomes the traveler ID on the test notification.
    String travelerId = SessionManager.getUserId();

    Notification notification = new TripAlertNotification();
    notification.setTitle(title);
    notification.setDescription(description);
    notification.setTravelerId(travelerId);
    sendNotification2(notification);
  }

  @OnClick(R.id.send_helpshift_notification_btn)
  public void sendHelpshiftNotification() {
    // Math.round(Math.random() * 1000) yields 0 to 1000, so repeated taps produce different title
    // and message text, e.g. Title [417].
    String title = "Helpshift Title [" + Math.round(Math.random() * 1000) + "]";
    String description = "Helpshift Message [" + Math.round(Math.random() * 1000) + "]";
    String travelerId = SessionManager.getUserId();

    Notification notification = new HelpshiftNotification();
    notification.setTitle(title);
    notification.setDescription(description);
    notification.setTravelerId(travelerId);
    sendNotification2(notification);
  }

  /**
   * Both test-notification buttons call this. It needs the fragment to be attached, since
   * getActivity() supplies both the intent's context and the service starter.
   */
  public final void sendNotification2(Notification notification) {
    Log.d(TAG,
        "sendNotification(): \n\t" +
            "title [" + notification.getTitle() + "]; \n\t" +
            "description [" + notification.getDescription() + "]; \n\t" +
            "travelerId [" + notification.getTravelerId() + "]; \n\t" +
            "notificationId [" + notification.getNotificationId() + "];"
    );

    // Hand the notification data to our listener service, which shows the notification.
    Intent intent = new Intent(getActivity(), BridjListenerService.class);
    // The push-receive action on an explicit intent makes the listener service handle this like an
    // incoming push message.
    intent.setAction("com.google.android.c2dm.intent.RECEIVE");
    Bundle bundle = new Bundle();
    // writeToBundle copies the notification's fields into a bundle that becomes the intent extras.
    notification.writeToBundle(bundle);
    intent.putExtras(bundle);
    getActivity().startService(intent);
  }

  @OnClick(R.id.clear_tinkerbell_flag_btn)
  public void toggleTinkerbellFlag() {
    // The flag counts as true when unset, so only a stored false leads to the write below. This
    // handler only ever sets the flag to true.
    boolean enabled = AppPreferences.getInstance(getContext()).preferences.getBoolean("show_journey_intro", true);

    if (enabled) {
      dialogController.showToast("Already Enabled!", Toast.LENGTH_SHORT);
    } else {
      AppPreferences.getInstance(getContext()).edit().putBoolean("show_journey_intro", true).apply();
      dialogController.showToast("Journey Tinkerbell Enabled!", Toast.LENGTH_SHORT);
    }
  }

  @OnCheckedChanged(R.id.search_test_trips_btn)
  public void toggleSearchTestTrips(CompoundButton button, boolean isSearching) {
    // Fires on every checked change of the bound switch, including ones made in code. It stores
    // the new state before updating the label and showing a toast.
    AppPreferences.getInstance(getContext()).edit().putBoolean("search_test_trips", isSearching).apply();

    String state = isSearching ? "enabled" : "disabled";
    m_searchTestTripsLabel.setText(getString(R.string.developer_search_test_trips_label, state));
    dialogController.showToast("Test trip search: " + state, Toast.LENGTH_SHORT);
  }

  @OnClick(R.id.show_autocomplete_btn)
  public void showAutocomplete() {
    // Starts the autocomplete screen on top of the hosting activity.
    getActivity().startActivity(new Intent(getActivity(), AutocompleteActivity.class));
  }

  @OnClick(R.id.show_invalid_token_dialog_btn)
  public void showInvalidTokenDialogBtnClicked() {
    // Display is left to InvalidTokenFragment, using this fragment's manager.
    InvalidTokenFragment.showDialog(getFragmentManager());
  }

  /**
   * All four endpoint labels share this handler, and the clicked view's ID picks the address shown
   * in the dialog. Only the custom label leaves the text field editable.
   */
  @OnClick({
      R.id.developer_prod_endpoint_label,
      R.id.developer_staging_endpoint_label,
      R.id.developer_demo_endpoint_label,
      R.id.developer_custom_endpoint_label
  })
  public void switchToProdEndpoint(View view) {
    // This default serves the custom label, which none of the branches below reassigns.
    String endpoint = "https://traveler.odyssey-staging.staging.au-ap-southeast-2.bridj.info";
    boolean isCustomView = false;
    if (view.getId() == R.id.developer_custom_endpoint_label) {
      isCustomView = true;
    }
    DialogHelper helper = dialogController;
    if (view.getId() == R.id.developer_prod_endpoint_label) {
      endpoint = "https://traveler.zalsalia.com";
    } else if (view.getId() == R.id.developer_staging_endpoint_label) {
      endpoint = "https://traveler.odyssey-staging.staging.au-ap-southeast-2.bridj.info";
    } else if (view.getId() == R.id.developer_demo_endpoint_label) {
      endpoint = "https://traveler.odyssey-demo.prod.au-ap-southeast-2.bridj.info";
    }
    // The callback is made with this fragment and handed to the confirm listener, which also gets
    // the edit field.
    EndpointChangeCallback callback = new EndpointChangeCallback(this, 5);
    // Dialogs held by the helper are dismissed before helper.dialog is reassigned to the new one
    // below.
    helper.dismissAll();
    helper.dialog = new Dialog(helper.context);
    helper.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    helper.dialog.setContentView(R.layout.dialog_change_endpoint);
    // setCancelable(false) stops back presses and outside touches from closing the dialog, which
    // leaves close, cancel and confirm as the only ways out.
    helper.dialog.setCancelable(false);
    Button confirmButton = (Button) helper.dialog.findViewById(R.id.confirm_button);
    Button cancelButton = (Button) helper.dialog.findViewById(R.id.cancel_button);
    EditText endpointText = (EditText) helper.dialog.findViewById(R.id.endpoint_edit_text);
    endpointText.setText(endpoint);
    // Only the custom choice lets the address be edited. The other choices show theirs read-only.
    endpointText.setEnabled(isCustomView);
    // Close and cancel use the same listener type built on the helper. Only confirm gets the
    // callback.
    helper.dialog.findViewById(R.id.close_button).setOnClickListener(new CloseDialogClickListener(helper));
    confirmButton.setOnClickListener(new EndpointConfirmClickListener(helper, callback, endpointText));
    cancelButton.setOnClickListener(new CloseDialogClickListener(helper));
    helper.dialog.show();
  }

  /**
   * Promo callbacks show a toast when a code is applied or removed. Dismissal shows nothing.
   */
  @Override
  public void onPromoCodeApplied(String code, String estimateId) {
    dialogController.showToast("Promo Code Applied!", Toast.LENGTH_SHORT);
  }

  @Override
  public void onPromoCodeRemoved() {
    dialogController.showToast("Promo Code Removed!", Toast.LENGTH_SHORT);
  }

  @Override
  public void onPromoCodeDismissed() {
    return;
  }

  public static final int DEFAULT_VALUE = 0;
}
