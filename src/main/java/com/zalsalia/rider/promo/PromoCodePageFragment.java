/*
 * A full-page version of the promo code flow, inside KeyboardAwareFragment, using the same
 * PromoCodePresenter with the fragment passed as its contract, view and service. Unlike the
 * dialog, it builds the presenter in onViewCreated, so each new view gets a fresh presenter. It
 * hides the keyboard before each button action. dismiss goes through canHandleBack, which tells
 * the listener and pops back to the previous fragment. setNavVisibility shows or hides the text
 * area and payment image. The listener is the host context if it implements PromoCodeListener,
 * otherwise the parent fragment.
 */
package com.zalsalia.rider.promo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.KeyboardUtils;

import app.scheduler.SchedulerHolder;

import app.ui.nav.KeyboardAwareFragment;

import app.permissions.StringUtils;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;

import rx.Observable;
import rx.Scheduler;

import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Func1;

import app.promo.PromoCodeContract;
import app.promo.PromoCodeService;
import app.promo.PromoCodeListener;
import app.promo.PromoCodePresenter;
import app.promo.PromoCodeView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

public class PromoCodePageFragment extends KeyboardAwareFragment implements PromoCodeContract, PromoCodeView, PromoCodeService {

    ///////////////////////////////////////////////////////////////////////////
    // Static
    ///////////////////////////////////////////////////////////////////////////
    private static final String LOG_TAG = "PromoCodePageFragment";

    /**
     * These keys use their own prefix, so an argument bundle built for PromoCodeFragment is not
     * read here. Missing keys fall back to the same defaults as in the dialog.
     */
    public static final String PROMO_CODE_ARG = "promo_code_page_fragment.promo_code_arg";
    public static final String OFFERING_ID_ARG = "promo_code_page_fragment.offering_id_arg";
    public static final String OFFERING_URL_ARG = "promo_code_page_fragment.offering_url_arg";
    public static final String IS_PROMO_CODE_APPLIED = "promo_code_page_fragment.is_promo_code_applied";
    public static final String NUM_PAX = "promo_code_page_fragment.num_pax_arg";

    ///////////////////////////////////////////////////////////////////////////
    // Members
    ///////////////////////////////////////////////////////////////////////////

    public PromoCodeListener listener;
    public Unbinder unbinder;

    @BindView(R.id.promo_code_input)
    public EditText m_promoCodeInput;

    @BindView(R.id.promo_code_label)
    public TextView m_promoCodeLabel;

    @BindView(R.id.action_btn)
    public Button m_actionButton;

    /**
     * Bound here, but only the click handler uses the cancel button.
     */
    @BindView(R.id.cancel_btn)
    public ImageButton m_cancelButton;

    /**
     * The text area and payment image are only changed by setNavVisibility.
     */
    @BindView(R.id.text_area)
    public LinearLayout m_textArea;

    @BindView(R.id.payment_image)
    public ImageView m_paymentImage;

    /**
     * Null until onViewCreated runs. Recreating the view replaces it with a new presenter.
     */
    public PromoCodePresenter presenter;

    ///////////////////////////////////////////////////////////////////////////
    // Actions
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.action_btn)
    public void actionButtonPressed() {

        // Hide keyboard if it is shown
        KeyboardUtils.hideKeyboard(getContext(), m_promoCodeInput);

        // The keyboard is hidden before the presenter acts, so any layout change that follows is
        // not under an open keyboard.
        presenter.onActionButtonPressed();
    }

    @OnClick(R.id.cancel_btn)
    public void cancelButtonPressed() {

        // Hide keyboard if it is shown
        KeyboardUtils.hideKeyboard(getContext(), m_promoCodeInput);

        presenter.onCancelPressed();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interfaces
    ///////////////////////////////////////////////////////////////////////////

    // <editor-fold defaultstate="collapsed" desc="PromoCodeContract Dependencies">

    @Override
    public void setNavVisibility(int visibility) {
        // The null checks let this run safely after onDestroyView has cleared the fields; in that
        // case nothing happens.
        if (m_textArea != null) {
            m_textArea.setVisibility(visibility);
        }
        if (m_paymentImage != null) {
            m_paymentImage.setVisibility(visibility);
        }
    }

    @Override
    public void dismiss() {
        // Closing this page means going back: canHandleBack notifies the listener and pops the
        // fragment. Its return value is ignored here.
        canHandleBack();
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public boolean isAvailable() {
        // Depends on the current context, so the fragment must be attached for a meaningful
        // answer.
        return StringUtils.isNetworkAvailable(getContext());
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getContext());
    }

    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        // Widget updates from the presenter must arrive on this main-thread scheduler.
        return AndroidSchedulers.mainThread();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PromoCodeService Dependencies">

    @Override
    public Observable<TextViewEditorActionEvent> observeOfferingStatus() {
        // Emits the input field's editor actions, such as the IME action key.
        return RxTextView.editorActionEvents(m_promoCodeInput);
    }

    @Override
    public Observable<String> observeOfferingUrls() {
        // Emits the field's text as a String on each change.
        return RxTextView.textChanges(m_promoCodeInput)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence text) {
                        return text.toString();
                    }
                });
    }

    @Override
    public Observable<ServiceOfferings> validatePromoCode(String offeringUrl, String promoCode, int numPax) {
        // Delegates to the shared RestClient. The caller subscribes and picks the threads.
        return RestClient.INSTANCE.checkPromoCode(offeringUrl, promoCode, numPax);
    }

    @Override
    public void showSuccess(String promoCode, String offeringUrl) {
        getLogger().leaveBreadcrumb(LOG_TAG, "showSuccess()");
        // Requires an attached fragment, because onDetach sets listener to null.
        listener.onPromoCodeApplied(promoCode, offeringUrl);
    }

    @Override
    public void hideRemoveButton() {
        getLogger().leaveBreadcrumb(LOG_TAG, "hideRemoveButton()");
        // No widget changes here; the listener is only told that the code was removed.
        listener.onPromoCodeRemoved();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PromoCodeView Dependencies">

    @Override
    public void showAppliedCode(String promoCode) {
        getLogger().leaveBreadcrumb(LOG_TAG, "setPromoCodeLabel(" + promoCode + ")");
        m_promoCodeLabel.setText(promoCode);
    }

    @Override
    public void showRemoveButton() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showRemovePromoCodeLayout()");
        // Swaps the input field for the label showing the applied code, and relabels the button as
        // the remove action.
        m_actionButton.setText(R.string.promo_code_remove_btn_text);
        m_promoCodeInput.setVisibility(View.GONE);
        m_promoCodeLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInitialState() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showApplyPromoCodeLayout()");
        m_actionButton.setText(R.string.apply_promo_code_text);
        m_promoCodeInput.setVisibility(View.VISIBLE);
        m_promoCodeLabel.setVisibility(View.GONE);
        // Unlike the dialog version, this only focuses the field and does not open the keyboard.
        m_promoCodeInput.requestFocus();
    }

    @Override
    public void showEmptyCodeError() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showEmptyPromoCodeError()");
        // The error is placed on the EditText. The text itself is kept.
        m_promoCodeInput.setError(getString(R.string.promo_code_error));
    }

    @Override
    public void showInvalidCodeError() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showInvalidPromoCodeError()");
        m_promoCodeInput.setError(getString(R.string.invalid_promo_code_text));
    }

    @Override
    public void clearInput() {
        getLogger().leaveBreadcrumb(LOG_TAG, "clearPromoCodeError()");
        // Clears only the error marker, not the text.
        m_promoCodeInput.setError(null);
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showInvalidTokenErrorDialog()");
        InvalidTokenFragment.showDialog(getFragmentManager());
    }
    // </editor-fold>

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onAttach()");
        super.onAttach(context);

        // If the context is the listener, set that
        if (context instanceof PromoCodeListener) {
            listener = (PromoCodeListener) context;
        } else {
            // Set parent fragment as the promo code listener
            Fragment parent = getParentFragment();
            if (parent != null && parent instanceof PromoCodeListener) {
                listener = (PromoCodeListener) parent;
            } else {
                throw new RuntimeException("Parent fragment must implement PromoCodeListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onCreate(): " + "savedInstanceState.isNull = " + (savedInstanceState == null));
        // Nothing else is set up here. The presenter waits until the view exists in onViewCreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitle() {
        // A fixed identifier returned to KeyboardAwareFragment. It is not user-visible text from
        // resources.
        return "promo_code_page_fragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding then fills every annotated
        // field from this root.
        View root = inflater.inflate(R.layout.fragment_setting_page_promo, container, false);
        // Bind views
        this.unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onViewCreated(view, savedInstanceState);

        // Get args passed to the fragment
        Bundle args = getArguments();
        // getArguments must not be null. Strings are trimmed, so an all-space code reaches the
        // presenter as "".
        String offeringUrl = args.getString(OFFERING_URL_ARG, "").trim();
        long offeringId = args.getLong(OFFERING_ID_ARG, 0);

        String appliedPromoCode = args.getString(PROMO_CODE_ARG, "").trim();
        boolean isPromoCodeApplied = args.getBoolean(IS_PROMO_CODE_APPLIED, false);
        int numPax = args.getInt(NUM_PAX, 1);

        // A new presenter is built on each view creation. The previous one has already been
        // stopped by onPause and onStop before the old view was destroyed.
        presenter = new PromoCodePresenter(this,
                this,
                this,
                offeringUrl,
                offeringId,
                appliedPromoCode,
                isPromoCodeApplied,
                numPax);

        // Registered after the presenter exists, because base-class keyboard callbacks may reach
        // setNavVisibility on this fragment.
        registerKeyboardListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onSaveInstanceState()");
        // Throws if state is saved before onViewCreated has created the presenter. Nothing is
        // stored in the bundle; state comes back from the arguments.
        Objects.requireNonNull(presenter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onResume()");
        super.onResume();
        // Runs after super.onResume, when the views are bound and the presenter has been built.
        presenter.start();
    }

    @Override
    public void onPause() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onPause()");
        // stop also runs in onStop and onDestroy, so a full teardown calls it three times.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onStop() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onStop()");
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onDestroyView()");
        // After unbind, only setNavVisibility copes with the null widget fields.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onDestroy()");
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onDetach()");
        // Releases the host or parent so it is not held after detach. canHandleBack would fail
        // after this point.
        listener = null;
        super.onDetach();
    }

    @Override
    public boolean canHandleBack() {
        // The listener is told first, then the page pops. Returning true marks the back press as
        // handled.
        listener.onPromoCodeDismissed();
        popToPreviousFragment();
        return true;
    }
}
