/*
 * Hosts a place search screen. It reads a title, query and location from its arguments, builds an
 * AutocompletePresenter in onCreate, and passes the fragment itself three times because it
 * implements the view, host and dependency interfaces. Taps on list rows and on the back and clear
 * buttons go by item type to presenter calls. Results such as a chosen address or saved location
 * go to the host activity captured in onAttach. The presenter is started in onResume and stopped
 * on pause, stop and destroy. Rows reach the screen through setItems once onViewCreated has
 * installed the adapter.
 */
package com.zalsalia.rider.autocomplete;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.autocomplete.viewholders.AutocompleteViewHolder;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.main.AppServiceLocator;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import app.scheduler.SchedulerHolder;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.LocationTracker;
import android.view.ContextThemeWrapper;
import app.ui.nav.BaseFragment;

public class AutocompleteFragment extends BaseFragment implements AutocompleteViewHolder.ItemListener, AutocompleteView, AutocompleteHost, AutocompleteDependencies {
  /**
   * Each key is prefixed with the lower-cased fully qualified class name, so these keys differ
   * from extras keyed under other class names in the same bundle.
   */
  public static final String searchTitleExtra = AutocompleteFragment.class.getName().toLowerCase() + ".search_title";
  public static final String searchQueryExtra = AutocompleteFragment.class.getName().toLowerCase() + ".search_query";
  public static final String locationExtra = AutocompleteFragment.class.getName().toLowerCase() + ".location";
  @BindView(R.id.edit_text_autocomplete) public EditText m_searchEditText;
  @BindView(R.id.autocomplete_title_label) public TextView m_searchTitleTextView;
  @BindView(R.id.autocomplete_container) public View m_container;
  @BindView(R.id.recycler_view_autocomplete) public RecyclerView m_recyclerView;
  @BindView(R.id.image_button_back) public ImageButton m_backButton;
  @BindView(R.id.image_button_clear) public ImageButton m_clearButton;
  /**
   * The host activity is set in onAttach and cleared in onDetach. Each forwarding method checks it
   * for null and logs a warning instead of calling through.
   */
  public AutocompleteListener controller;
  public AutocompleteAdapter adapter;
  public Unbinder unbinder;
  /**
   * Built in onCreate over the activity wrapped in R.style.AppTheme and handed out by
   * createDialogHelper.
   */
  public DialogHelper themedContext;
  public AutocompletePresenter presenter;

  /**
   * Builds the bundle that createPresenter reads back. A null title or query later becomes the
   * default title or "", since Bundle.getString with a default also replaces stored nulls. A null
   * location falls back to the last known location.
   */
  public static Bundle createArguments(String title, String query, LatLng location) {
    Bundle bundle = new Bundle();
    bundle.putString(searchTitleExtra, title);
    bundle.putString(searchQueryExtra, query);
    bundle.putParcelable(locationExtra, location);
    return bundle;
  }

  @Override public void showInvalidTokenErrorDialog() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "showInvalidTokenErrorDialog()");
    InvalidTokenFragment.showDialog(getFragmentManager());
  }

  /**
   * Only HOME and WORK rows can be edited; any other type is ignored.
   */
  @Override public void onEditRequested(AutocompleteListItem item) {
    switch (item.getType()) {
      case AutocompleteListItem.HOME:
        presenter.editHomePressed();
        break;
      case AutocompleteListItem.WORK:
        presenter.editWorkPressed();
        break;
    }
  }

  @Override public ErrorLogger getLogger() {
    return ErrorLogger.INSTANCE;
  }

  /**
   * getArguments() is dereferenced directly, so the fragment must be created with arguments, e.g.
   * from createArguments. savedState is passed through so the presenter can restore its own state
   * after recreation.
   */
  public AutocompletePresenter createPresenter(Bundle savedState) {
    return new AutocompletePresenter(
        getArguments().getString(searchTitleExtra, getString(R.string.autocomplete_default_title)),
        getSearchQueryArgument(),
        getLocationArgument(),
        this, this, this, savedState);
  }

  /**
   * Uses the location passed in the arguments and asks LocationTracker for the last known position
   * only when none was given.
   */
  public LatLng getLocationArgument() {
    LatLng bundledLocation = getArguments().getParcelable(locationExtra);
    return bundledLocation != null ? bundledLocation : LocationTracker.getLastKnownLatLng(getContext());
  }

  @Override public DialogHelper createDialogHelper() {
    return themedContext;
  }

  public String getSearchQueryArgument() {
    return getArguments().getString(searchQueryExtra, "");
  }

  /**
   * Replaces the adapter's list wholesale and redraws every row. The adapter exists only after
   * onViewCreated, so this must not be called before the view is created.
   */
  public void setItems(List<AutocompleteListItem> items) {
    adapter.items = items;
    adapter.notifyDataSetChanged();
  }

  @Override public void showEditHomeScreen() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "showEditHomeScreen()");
    if (controller != null) {
      controller.showEditHomeScreen();
    } else {
      ErrorLogger.INSTANCE.logWarning("AutocompleteFragment", "showEditHomeScreen(): Parent Controller Not Found!");
    }
  }

  @Override public void onAddressSelected(TripAddress address) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment",
        "setAutocompleteResult(" + address + ")");
    if (controller != null) {
      controller.onAddressSelected(address);
    } else {
      ErrorLogger.INSTANCE.logWarning("AutocompleteFragment",
          "setAutocompleteResult(): Parent Controller Not Found!");
    }
  }

  @OnClick public void backButtonIconPressed() {
    presenter.backButtonIconPressed();
  }

  @OnClick public void clearButtonPressed() {
    presenter.clearButtonPressed();
  }

  @Override public Scheduler getComputationScheduler() {
    return SchedulerHolder.getComputationScheduler();
  }

  @Override public Scheduler getViewScheduler() {
    return AndroidSchedulers.mainThread();
  }

  /**
   * Dispatches by row type. Types 0 and 1 are the values AutocompleteListItem.parse gives search
   * results: 0 when the address has nothing after its first comma, 1 otherwise. Both select the
   * place by id and address, and unknown types are ignored.
   */
  @Override public void onItemClicked(AutocompleteListItem item, int position) {
    switch (item.getType()) {
      case AutocompleteListItem.MAP:
        useMapForAddress();
        break;
      case AutocompleteListItem.CURRENT_LOCATION:
        presenter.currentLocationPressed();
        break;
      case AutocompleteListItem.HOME:
        presenter.homePressed();
        break;
      case AutocompleteListItem.WORK:
        presenter.workPressed();
        break;
      case AutocompleteListItem.ADD_HOME:
        presenter.addHomePressed();
        break;
      case AutocompleteListItem.ADD_WORK:
        presenter.addWorkPressed();
        break;
      case 0:
      case 1:
        presenter.selectAddress(item.getPlaceId(), item.getAddress());
        break;
      default:
        break;
    }
  }

  @Override public void onAttach(Context context) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onAttach()");
    super.onAttach(context);
    // The host must implement AutocompleteListener; attaching to any other context throws a
    // RuntimeException.
    if (context instanceof AutocompleteListener) {
      controller = (AutocompleteListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement AutocompleteController");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment",
        "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
    // Created before createPresenter runs, so createDialogHelper already returns a value if the
    // presenter asks for it while being constructed.
    themedContext = new DialogHelper(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    presenter = createPresenter(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_autocomplete, container, false);
    // The Unbinder is kept so onDestroyView can release view references when the view is torn down
    // but the fragment lives on.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroy() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onDestroy()");
    // In a normal teardown stop has already run in onPause and onStop, so it is called repeatedly;
    // the presenter is then dropped.
    presenter.stop();
    presenter = null;
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onDestroyView()");
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void onDetach() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onDetach()");
    // Once controller is cleared, later forwarding calls log warnings rather than reaching a
    // detached activity.
    controller = null;
    super.onDetach();
  }

  @Override public void onPause() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onPause()");
    presenter.stop();
    super.onPause();
  }

  @Override public void onResume() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onResume()");
    super.onResume();
    // Started after super.onResume and stopped again in onPause, so the presenter runs only while
    // the fragment is resumed.
    presenter.start();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onSaveInstanceState()");
    // The presenter writes into outState, and the same bundle comes back as savedInstanceState to
    // createPresenter when the fragment is recreated.
    presenter.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override public void onStop() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "onStop()");
    presenter.stop();
    super.onStop();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment",
        "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
    super.onViewCreated(view, savedInstanceState);
    // A new adapter is made for each view, so a recreated view starts empty until setItems is
    // called again. The item decoration receives the same adapter instance.
    adapter = new AutocompleteAdapter(this);
    m_recyclerView.setAdapter(adapter);
    m_recyclerView.addItemDecoration(new AutocompleteItemDecoration(getContext(), adapter));
  }

  @Override public void useMapForAddress() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "useMapForAddress()");
    if (controller != null) {
      controller.useMapForAddress();
    } else {
      ErrorLogger.INSTANCE.logWarning("AutocompleteFragment", "useMapForAddress(): Parent Controller Not Found!");
    }
  }

  @Override public void showEditWorkScreen() {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment", "showEditWorkScreen()");
    if (controller != null) {
      controller.showEditWorkScreen();
    } else {
      ErrorLogger.INSTANCE.logWarning("AutocompleteFragment", "showEditWorkScreen(): Parent Controller Not Found!");
    }
  }

  @Override public void onSavedLocationSelected(SavedLocation savedLocation) {
    ErrorLogger.INSTANCE.leaveBreadcrumb("AutocompleteFragment",
        "setSavedLocationResult(" + savedLocation + ")");
    if (controller != null) {
      controller.onSavedLocationSelected(savedLocation);
    } else {
      ErrorLogger.INSTANCE.logWarning("AutocompleteFragment",
          "setSavedLocationResult(): Parent Controller Not Found!");
    }
  }

  /**
   * Fetches the repository from the app-wide service locator on every call rather than caching it.
   */
  public SavedLocationRepository getSavedLocationRepository() {
    return AppServiceLocator.instance.getSavedLocations().getRepository();
  }
}
