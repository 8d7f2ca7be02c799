/*
 * Shows the rider's saved places in a list and sends taps on them to a presenter or to the address
 * editor. ButterKnife binds the container and list views through
 * AccountSavedLocationsFragment_ViewBinding, and the unbinder it returns is released when the view
 * is destroyed. The adapter and presenter are built once in onCreate, so they outlive view
 * recreation. The presenter is started in onResume and stopped in onPause, onStop and onDestroy.
 * It gets this fragment both as its view and as its callback, and this fragment reaches back into
 * the presenter's logger, interactor and view fields.
 */
package com.zalsalia.rider.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.nav.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalia.rider.autocomplete.AutocompleteAdapter;
import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.autocomplete.viewholders.AutocompleteViewHolder;
import com.zalsalia.rider.editaddress.EditAddressActivity;
import com.zalsalia.torrens.R;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

import java.util.Objects;

import ui.ListDividerDecoration;
import ui.SavedLocationsCallback;
import ui.SavedLocationsListener;
import ui.SavedLocationsPresenter;

public class AccountSavedLocationsFragment
    extends BaseFragment
    implements AutocompleteViewHolder.ItemListener,
        SavedLocationsCallback,
        SavedLocationsListener {

  /**
   * Filled by the generated binding when ButterKnife.bind runs in onCreateView, and set to null
   * again by unbind in onDestroyView.
   */
  @BindView(R.id.saved_locations_container)
  public View m_container;
  @BindView(R.id.recycler_view_saved_locations)
  public RecyclerView m_recyclerView;
  /**
   * Built with this fragment as both view and callback, and set to null in onDestroy, so it is not
   * usable after that point.
   */
  public SavedLocationsPresenter presenter;
  /**
   * Passes this fragment as the item listener, so row taps reach onItemClicked and
   * onEditRequested.
   */
  public AutocompleteAdapter autocompleteAdapter;
  public Unbinder unbinder;

  // region: Lifecycle Methods
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.log(
        "AccountSavedLocationsFragment",
        "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
    super.onCreate(savedInstanceState);
    // Creating these in onCreate rather than onCreateView keeps one adapter and one presenter per
    // fragment instance, even when the view is rebuilt.
    autocompleteAdapter = new AutocompleteAdapter(this);
    presenter = new SavedLocationsPresenter(this, this);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = layoutInflater.inflate(R.layout.fragment_saved_locations, parent, false);
    // Kept so onDestroyView can clear the bound fields; if a required view id is missing from the
    // layout, the binding throws here.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ErrorLogger.INSTANCE.log(
        "AccountSavedLocationsFragment",
        "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
    super.onViewCreated(view, savedInstanceState);
    // The adapter is attached on each new view, because the RecyclerView is only bound after
    // onCreateView.
    m_recyclerView.setAdapter(autocompleteAdapter);
    // setup our divider decoration
    m_recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));
  }

  @Override
  public void onResume() {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onResume()");
    super.onResume();
    // Loading starts only while the fragment is resumed; the matching stop call is in onPause.
    presenter.start();
  }

  @Override
  public void onPause() {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onPause()");
    // stop is also called from onStop and onDestroy, so a single teardown can call it up to three
    // times.
    presenter.stop();
    super.onPause();
  }

  @Override
  public void onStop() {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onStop()");
    presenter.stop();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onDestroy()");
    presenter.stop();
    // Drops the presenter, which holds this fragment as its view and callback.
    presenter = null;
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onDestroyView()");
    // Sets the bound views back to null; calling unbind a second time throws
    // IllegalStateException.
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    ErrorLogger.INSTANCE.log("AccountSavedLocationsFragment", "onSaveInstanceState()");
    presenter.logger.log("n", "saveState()");
    super.onSaveInstanceState(outState);
  }
  // #endregion

  // region: AutocompleteViewHolder.ItemListener Methods
  @Override
  public void onItemClicked(AutocompleteListItem item, int itemType) {
    // The switch uses the item's own type and ignores the itemType argument. Types 3 and 4 go to
    // the presenter, 5 and 6 open the editor directly, and any other type does nothing.
    switch (item.getType()) {
      case 3:
        presenter.homePressed();
        break;
      // Prepares the interactor for adding a home before the editor opens; the work branch below
      // has no matching step.
      case 5:
        {
          // add a new home address
          presenter.logger.log("n", "addHomePressed()");
          Analytics.Event.get().name = "mobile:ux:account:user:add-home-pressed";
          Analytics analytics = Analytics.INSTANCE;
          Analytics otherAnalytics = Analytics.INSTANCE;
          presenter.interactor.prepareAddHome();
          // Casts the presenter's view back to this fragment. requireNonNull fails fast if the
          // view is gone, and requireActivity throws if the fragment is detached.
          Fragment view = (AccountSavedLocationsFragment) presenter.view;
          Objects.requireNonNull(view);
          // Opens the editor with an empty string and the "home" tag.
          view.startActivity(EditAddressActivity.Companion.createIntent(view.requireActivity(), "", "home", null));
          break;
        }
      case 4:
        presenter.workPressed();
        break;
      case 6:
        {
          // add a new work address
          presenter.logger.log("n", "addWorkPressed()");
          Analytics.Event.get().name = "mobile:ux:account:user:add-work-pressed";
          Analytics analytics = Analytics.INSTANCE;
          Analytics otherAnalytics = Analytics.INSTANCE;
          Fragment view = (AccountSavedLocationsFragment) presenter.view;
          Objects.requireNonNull(view);
          // Same as the home branch, except it passes the "work" tag.
          view.startActivity(EditAddressActivity.Companion.createIntent(view.requireActivity(), "", "work", null));
          break;
        }
      default:
        break;
    }
  }

  @Override
  public void onEditRequested(AutocompleteListItem item) {
    // Editing only reacts to types 3 and 4 and reuses the same presenter actions as a tap.
    switch (item.getType()) {
      case 3:
        presenter.homePressed();
        break;
      case 4:
        presenter.workPressed();
        break;
      default:
        break;
    }
  }
  // #endregion

  @Override
  public boolean canHandleBack() {
    // Returning false leaves back presses to the host.
    return false;
  }
}
