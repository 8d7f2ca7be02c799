/*
 * Shows the rider's account screen and routes its actions to the hosting HomeView. Lifecycle
 * callbacks pair up the state they own: onAttach/onDetach set and clear the host router,
 * onCreate/onDestroy create and destroy the presenter, and onCreateView/onDestroyView bind and
 * unbind the views. onViewCreated builds the delete-account dialog helper, hides the promo and
 * payment areas, sets up the user-face list, registers fragment result listeners and embeds the
 * saved-locations child fragment. onResume fills the name, email and card fields each time the
 * screen becomes visible.
 */
package com.zalsalia.rider.account;

import actions.FragmentAction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.nav.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import app.model.constants.LocationDefaults;

import datepicker.ActionClickListener;

import home.HomeView;

import java.util.List;

import presentation.AccountPresenter;
import presentation.AccountPresenterImpl;
import presentation.AccountRouter;
import presentation.AccountView;
import presentation.InvalidTokenListener;
import presentation.NewCardResultListener;
import presentation.PaymentCardListResultListener;

import app.rider.support.Analytics;
import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import app.rider.support.DismissRunClickHandler;
import app.rider.support.CloseDialogClickListener;
import app.rider.support.ErrorLogger;

/**
 * Fragment shows the account information of a user/rider.
 */

public class AccountFragment extends BaseFragment
    implements InvalidTokenListener, AccountView, AccountRouter {

  @BindView(R.id.name_value)
  public TextView m_nameTextView;

  @BindView(R.id.email_value)
  public TextView m_emailTextView;

  @BindView(R.id.cc_value)
  public TextView m_ccTextView;

  @BindView(R.id.layout_promo_text)
  public LinearLayout m_layoutPromoText;

  @BindView(R.id.recyclerViewUserFace)
  public RecyclerView m_recyclerViewUserFace;

  @BindView(R.id.payments_area)
  public RelativeLayout m_ccPaymentArea;

  /**
   * Set in onAttach and cleared in onDetach; click handlers go through it, so it is null whenever
   * the fragment is detached.
   */
  public HomeView homeRouter;

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  public Unbinder unbinder;

  public UserFaceAdapter userFaceAdapter;

  public static final int DEFAULT_INT = 0;

  /**
   * Created in onViewCreated, so onClickDeleteAccount depends on the view having been created
   * first.
   */
  public DialogHelper deleteAccountController;

  /**
   * Created in onCreate and destroyed in onDestroy, outliving any single view of the fragment.
   */
  public AccountPresenter presenter;

  @Override
  public void showInvalidToken() {
    // Shows the invalid-token dialog through this fragment's manager.
    InvalidTokenFragment.showDialog(getFragmentManager());
  }

  @Override
  public void onAttach(Context context) {

    ErrorLogger m_errorLogger = ErrorLogger.INSTANCE;

    m_errorLogger.leaveBreadcrumb("AccountFragment", "onAttach()");

    super.onAttach(context);

    // Attaching to a host that does not implement HomeView throws a RuntimeException, so the
    // fragment cannot run without a router.
    if (context instanceof HomeView) {

      homeRouter = (HomeView) context;
    } else {

      // The host must implement HomeView
      throw new RuntimeException(context.toString() + " must implement HomeRouter");
    }
  }

  @OnClick({R.id.cc_value, R.id.cc_label})
  @SuppressWarnings("unused")
  public void onClickCreditCard() {
    // A stored card opens its details; when none is stored, the add-card screen opens instead.
    CreditCard creditCard = AppPreferences.getInstance(getContext()).getCreditCard();

    if (creditCard != null) {
      homeRouter.showCreditCard(creditCard);
    } else {
      homeRouter.showAddCard();
    }
  }

  @OnClick(R.id.account_delete_button)
  public void onClickDeleteAccount() {

    DialogHelper dialogController = deleteAccountController;

    FragmentAction listener = new FragmentAction(
        this,
        2);

    // Any dialog the helper already shows is dismissed first, so repeated taps never stack delete
    // dialogs.
    dialogController.dismissAll();

    dialogController.dialog =
        new Dialog(dialogController.context);

    dialogController.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialogController.dialog.setContentView(R.layout.dialog_delete_account);
    // The dialog cannot be cancelled with back or an outside touch; only the close, delete and
    // cancel buttons below end it.
    dialogController.dialog.setCancelable(false);

    Button deleteButton = dialogController.dialog.findViewById(R.id.delete_button);

    Button cancelButton = dialogController.dialog.findViewById(R.id.cancel_button);

    dialogController
        .dialog
        .findViewById(R.id.close_button)
        .setOnClickListener(new ActionClickListener(dialogController, 5));

    // The delete button gets a handler holding both the dialog helper and the fragment action
    // built above.
    deleteButton.setOnClickListener(
        new DismissRunClickHandler(dialogController, listener));

    cancelButton.setOnClickListener(new CloseDialogClickListener(dialogController));

    dialogController.dialog.show();
  }

  /**
   * Called when the user touches the Change Password text in the Account Fragment. It gets the Home
   * Controller and invokes showChangePasswordScreen() method.
   */
  @OnClick({R.id.password, R.id.password_value})
  @SuppressWarnings("unused")
  public void onClickPassword() {

    ErrorLogger m_errorLogger = ErrorLogger.INSTANCE;

    m_errorLogger.leaveBreadcrumb("AccountFragment",
        "onClickPassword()");

    // A tap arriving after detach finds no router and is only logged as a warning.
    if (homeRouter != null) {
      homeRouter.showChangePasswordScreen();
    } else {
      m_errorLogger.logWarning("AccountFragment",
          "showChangePasswordScreen(): Controller Not Found!");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fragment is passed both as the presenter's view and as its router.
    presenter = new AccountPresenterImpl(this, this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate the layout
    View defaultView = inflater.inflate(R.layout.fragment_account, container, false);

    // Finds and binds all View Elements
    unbinder = ButterKnife.bind(this, defaultView);

    return defaultView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is destroyed together with the fragment, not with its view, since it was
    // created in onCreate.
    presenter.destroy();
  }

  @Override
  public void onDestroyView() {

    ErrorLogger.INSTANCE.leaveBreadcrumb("AccountFragment",
        "onDestroyView()");

    // Clears the bound view fields and click listeners so the destroyed view is not held; calling
    // it twice throws.
    unbinder.unbind();

    super.onDestroyView();
  }

  @Override
  public void onDetach() {

    ErrorLogger.INSTANCE.leaveBreadcrumb("AccountFragment",
        "onDetach()");

    // Dropping the router here stops the fragment from holding the host after detach.
    homeRouter = null;

    super.onDetach();
  }

  @Override
  public void onResume() {

    ErrorLogger.INSTANCE.leaveBreadcrumb("AccountFragment",
        "onResume()");

    super.onResume();

    Analytics.trackScreen("account_screen");

    // Updates the name field
    m_nameTextView.setText(SessionManager.getUserFullName());

    // Updates the Email field in the account fragment
    AppPreferences appPreferences = AppPreferences.getInstance(getContext());
    m_emailTextView.setText(appPreferences.getUserName());

    // Update the credit card field
    boolean hasCard = appPreferences.preferences.getBoolean("has_cc", false);

    if (hasCard) {

      String creditCardText = appPreferences.getCreditCardInfo();

      // The stored card info is inserted into the dots_format string resource before being shown.
      String x = getString(R.string.dots_format, creditCardText);

      m_ccTextView.setText(x);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    ErrorLogger.INSTANCE.leaveBreadcrumb("AccountFragment",
        "onViewCreated(): savedInstanceState.isNull = " + (savedInstanceState == null));

    super.onViewCreated(view, savedInstanceState);

    // requireContext throws if the fragment is not attached, which cannot happen while its view is
    // being created.
    deleteAccountController = new DialogHelper(requireContext());

    // Both hidden areas are checked for null before their visibility is set.
    if (m_layoutPromoText != null) {

      // Promotional text is hidden
      List<SavedLocation> emptyLocations = LocationDefaults.EMPTY_LOCATIONS;

      m_layoutPromoText.setVisibility(View.GONE);
    }

    if (m_ccPaymentArea != null) {

      // Payment area is hidden
      List<SavedLocation> emptyLocations = LocationDefaults.EMPTY_LOCATIONS;

      m_ccPaymentArea.setVisibility(View.GONE);
    }

    // The user-face list scrolls horizontally and is not reversed.
    LinearLayoutManager horizontalLayoutManager
        = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    m_recyclerViewUserFace.setLayoutManager(horizontalLayoutManager);

    m_recyclerViewUserFace.scheduleLayoutAnimation();

    // Create the User Face Adapter
    userFaceAdapter = new UserFaceAdapter(getContext(), this);

    // Attach the adapter to the list
    m_recyclerViewUserFace.setAdapter(userFaceAdapter);

    // List Payments Listener
    getFragmentManager()
        .setFragmentResultListener(
            "list_payments_card_requestKey",
            this,
            new PaymentCardListResultListener(this));

    getFragmentManager().setFragmentResultListener(
        "add_new_card_requestKey",
        this,
        new NewCardResultListener(this));

    FragmentManager childFragmentManager = getChildFragmentManager();

    androidx.fragment.app.FragmentTransaction childFragmentTransaction =
        childFragmentManager.beginTransaction();

    Fragment accountSavedLocationsFragment = new AccountSavedLocationsFragment();

    accountSavedLocationsFragment.setArguments(new Bundle());

    // replace rather than add, so recreating the view swaps in a new saved-locations fragment
    // instead of stacking another in the container.
    childFragmentTransaction.replace(
        R.id.saved_locations_container, accountSavedLocationsFragment,
        null);

    childFragmentTransaction.commit();
  }

}
