/*
 * Connects the developer settings fragment to its inflated layout. The constructor looks up each
 * view by resource ID, stores it in the fragment's fields and installs listeners that forward
 * events to the fragment's handlers. Views that get a listener are also kept in this object's own
 * fields, so unbind can detach those listeners later. unbind undoes the constructor by clearing
 * the fragment's fields and the listeners, and it can succeed only once because the nulled target
 * makes a second call throw. ButterKnife.bind in the fragment's onCreateView returns an instance
 * of this class as its Unbinder.
 */
package com.zalsalia.rider.views.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

/**
 * Each bind call makes one instance, which holds the fragment only until unbind.
 */
public class DeveloperSettingsFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the same null is how a second unbind call is detected.
   */
  public DeveloperSettingsFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. The action buttons have no
   * field in the fragment, so these are their only references here.
   */
  public View searchTestTripsSwitchView;
  public View prodEndpointView;
  public View stagingEndpointView;
  public View demoEndpointView;
  public View customEndpointView;
  public View clearSavedLocationsView;
  public View clearAutocompleteHistoryView;
  public View tripAlertView;
  public View helpshiftNotificationView;
  public View showAutocompleteView;
  public View clearTinkerbellFlagView;
  public View invalidTokenDialogView;

  /**
   * Gets the fragment and the inflated root. Each lookup passes the resource ID along with a text
   * naming the field or method it serves.
   */
  public DeveloperSettingsFragment_ViewBinding(DeveloperSettingsFragment target, View source) {
    this.target = target;

    // Plain labels are looked up and cast to TextView in one step, with no listener.
    target.m_zoneLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.zone_label, "field 'm_zoneLabel'"), R.id.zone_label, "field 'm_zoneLabel'", TextView.class);
    target.m_neighborhoodLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.neighborhood_label, "field 'm_neighborhoodLabel'"), R.id.neighborhood_label, "field 'm_neighborhoodLabel'", TextView.class);
    target.m_searchTestTripsLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.search_test_trips_label, "field 'm_searchTestTripsLabel'"), R.id.search_test_trips_label, "field 'm_searchTestTripsLabel'", TextView.class);
    target.m_screenResolutionLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.screen_resolution_label, "field 'm_screenResolutionLabel'"), R.id.screen_resolution_label, "field 'm_screenResolutionLabel'", TextView.class);
    target.m_screenSizeBucketLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.screen_size_bucket_label, "field 'm_screenSizeBucketLabel'"), R.id.screen_size_bucket_label, "field 'm_screenSizeBucketLabel'", TextView.class);
    target.m_screenDensityLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.screen_density_label, "field 'm_screenDensityLabel'"), R.id.screen_density_label, "field 'm_screenDensityLabel'", TextView.class);
    target.m_screenDensityDpiLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.screen_density_dpi_label, "field 'm_screenDensityDpiLabel'"), R.id.screen_density_dpi_label, "field 'm_screenDensityDpiLabel'", TextView.class);
    target.m_localeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.locale_label, "field 'm_localeLabel'"), R.id.locale_label, "field 'm_localeLabel'", TextView.class);
    target.m_versionLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.version_label, "field 'm_versionLabel'"), R.id.version_label, "field 'm_versionLabel'", TextView.class);
    target.m_buildTypeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.build_type_label, "field 'm_buildTypeLabel'"), R.id.build_type_label, "field 'm_buildTypeLabel'", TextView.class);
    target.m_environmentLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.environment_label, "field 'm_environmentLabel'"), R.id.environment_label, "field 'm_environmentLabel'", TextView.class);
    target.m_androidVersionLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.android_version_label, "field 'm_androidVersionLabel'"), R.id.android_version_label, "field 'm_androidVersionLabel'", TextView.class);
    // view is reused for each element that needs a listener, so the same lookup serves both the
    // cast into the fragment field and the reference kept for unbind.
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.search_test_trips_btn, "field 'm_searchTestTripsSwitch' and method 'toggleSearchTestTrips'");
    target.m_searchTestTripsSwitch = ViewBindingUtils.castView(view, R.id.search_test_trips_btn, "field 'm_searchTestTripsSwitch'", SwitchCompat.class);
    searchTestTripsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.toggleSearchTestTrips(p0, p1);
      }
    });
    target.m_endpointLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.developer_api_endpoint_label, "field 'm_endpointLabel'"), R.id.developer_api_endpoint_label, "field 'm_endpointLabel'", TextView.class);
    target.m_pushTokenLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.developer_push_token_label, "field 'm_pushTokenLabel'"), R.id.developer_push_token_label, "field 'm_pushTokenLabel'", TextView.class);
    target.m_authTokenLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.developer_auth_token_label, "field 'm_authTokenLabel'"), R.id.developer_auth_token_label, "field 'm_authTokenLabel'", TextView.class);
    // The four endpoint labels are both fields and click targets. Each passes itself to the same
    // fragment method, which tells them apart by ID.
    view = ViewBindingUtils.findRequiredView(source, R.id.developer_prod_endpoint_label, "field 'm_prodEndpointLabel' and method 'switchToProdEndpoint'");
    target.m_prodEndpointLabel = ViewBindingUtils.castView(view, R.id.developer_prod_endpoint_label, "field 'm_prodEndpointLabel'", TextView.class);
    prodEndpointView = view;
    // Each DebouncedClickListener forwards through onDebouncedClick. The anonymous class captures
    // the target parameter, so the view keeps the fragment reachable until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.switchToProdEndpoint(p0);
      }
    });
    // Staging follows the same pattern as production, with its own field and a stored view for
    // unbind.
    view = ViewBindingUtils.findRequiredView(source, R.id.developer_staging_endpoint_label, "field 'm_stagingEndpointLabel' and method 'switchToProdEndpoint'");
    target.m_stagingEndpointLabel = ViewBindingUtils.castView(view, R.id.developer_staging_endpoint_label, "field 'm_stagingEndpointLabel'", TextView.class);
    stagingEndpointView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.switchToProdEndpoint(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.developer_demo_endpoint_label, "field 'm_demoEndpointLabel' and method 'switchToProdEndpoint'");
    target.m_demoEndpointLabel = ViewBindingUtils.castView(view, R.id.developer_demo_endpoint_label, "field 'm_demoEndpointLabel'", TextView.class);
    demoEndpointView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.switchToProdEndpoint(p0);
      }
    });
    // The custom label is bound last of the four, and it reaches the same handler.
    view = ViewBindingUtils.findRequiredView(source, R.id.developer_custom_endpoint_label, "field 'm_customEndpointLabel' and method 'switchToProdEndpoint'");
    target.m_customEndpointLabel = ViewBindingUtils.castView(view, R.id.developer_custom_endpoint_label, "field 'm_customEndpointLabel'", TextView.class);
    customEndpointView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.switchToProdEndpoint(p0);
      }
    });
    // From here on the action buttons have no fragment field. Only the listener is installed, and
    // the view is kept for unbind.
    view = ViewBindingUtils.findRequiredView(source, R.id.clear_saved_locations_btn, "method 'clearSavedLocationsBtnClicked'");
    clearSavedLocationsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.clearSavedLocationsBtnClicked();
      }
    });
    // The history button calls a handler that clears the fragment's subscriptions before emptying
    // the history.
    view = ViewBindingUtils.findRequiredView(source, R.id.clear_autocomplete_history_btn, "method 'clearAutoCompleteHistoryBtnClicked'");
    clearAutocompleteHistoryView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.clearAutoCompleteHistoryBtnClicked();
      }
    });
    // This button and the next both end in sendNotification2 on the fragment, which starts the
    // listener service.
    view = ViewBindingUtils.findRequiredView(source, R.id.trip_alert_btn, "method 'sendTripAlertNotification'");
    tripAlertView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.sendTripAlertNotification();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.send_helpshift_notification_btn, "method 'sendHelpshiftNotification'");
    helpshiftNotificationView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.sendHelpshiftNotification();
      }
    });
    // The handler gets no arguments, since it only starts the autocomplete activity.
    view = ViewBindingUtils.findRequiredView(source, R.id.show_autocomplete_btn, "method 'showAutocomplete'");
    showAutocompleteView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.showAutocomplete();
      }
    });
    // This button's handler writes to shared preferences only when the stored flag is false.
    view = ViewBindingUtils.findRequiredView(source, R.id.clear_tinkerbell_flag_btn, "method 'toggleTinkerbellFlag'");
    clearTinkerbellFlagView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.toggleTinkerbellFlag();
      }
    });
    // This is the last binding, and the invalid-token button also forwards without the clicked
    // view.
    view = ViewBindingUtils.findRequiredView(source, R.id.show_invalid_token_dialog_btn, "method 'showInvalidTokenDialogBtnClicked'");
    invalidTokenDialogView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.showInvalidTokenDialogBtnClicked();
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment fields, then the listeners on the
   * kept views. Both passes assume the constructor finished.
   */
  @Override
  public void unbind() {
    DeveloperSettingsFragment target = this.target;
    // The local copy lets the field be cleared first. A second call then finds null here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.m_zoneLabel = null;
    target.m_neighborhoodLabel = null;
    target.m_searchTestTripsLabel = null;
    target.m_screenResolutionLabel = null;
    target.m_screenSizeBucketLabel = null;
    target.m_screenDensityLabel = null;
    target.m_screenDensityDpiLabel = null;
    target.m_localeLabel = null;
    target.m_versionLabel = null;
    target.m_buildTypeLabel = null;
    target.m_environmentLabel = null;
    target.m_androidVersionLabel = null;
    target.m_searchTestTripsSwitch = null;
    target.m_endpointLabel = null;
    target.m_pushTokenLabel = null;
    target.m_authTokenLabel = null;
    target.m_prodEndpointLabel = null;
    target.m_stagingEndpointLabel = null;
    target.m_demoEndpointLabel = null;
    target.m_customEndpointLabel = null;

    ((CompoundButton) searchTestTripsSwitchView).setOnCheckedChangeListener(null);
    // The cast above is needed because setOnCheckedChangeListener belongs to CompoundButton, while
    // the kept field is a plain View.
    searchTestTripsSwitchView = null;
    // Each kept view loses its click listener and is then forgotten. Removing the listener
    // releases the anonymous class that holds the fragment.
    prodEndpointView.setOnClickListener(null);
    prodEndpointView = null;
    stagingEndpointView.setOnClickListener(null);
    stagingEndpointView = null;
    demoEndpointView.setOnClickListener(null);
    demoEndpointView = null;
    customEndpointView.setOnClickListener(null);
    customEndpointView = null;
    // The action buttons are cleared the same way, even though the fragment never had fields for
    // them.
    clearSavedLocationsView.setOnClickListener(null);
    clearSavedLocationsView = null;
    clearAutocompleteHistoryView.setOnClickListener(null);
    clearAutocompleteHistoryView = null;
    tripAlertView.setOnClickListener(null);
    tripAlertView = null;
    helpshiftNotificationView.setOnClickListener(null);
    helpshiftNotificationView = null;
    showAutocompleteView.setOnClickListener(null);
    showAutocompleteView = null;
    clearTinkerbellFlagView.setOnClickListener(null);
    clearTinkerbellFlagView = null;
    // After this last pair, the binding holds no views and no fragment.
    invalidTokenDialogView.setOnClickListener(null);
    invalidTokenDialogView = null;
  }
}
