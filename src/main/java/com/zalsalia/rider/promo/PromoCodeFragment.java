/*
 * A promo code dialog that lets the rider apply or remove a code for one offering, sending the
 * outcome to its parent fragment. The fragment passes itself to PromoCodePresenter three times, as
 * the contract (logger, network check, schedulers), the view (widget changes and input errors) and
 * the service (input observables, the REST check and listener callbacks). onCreate builds the
 * presenter from the fragment arguments, onCreateView binds the widgets, onResume starts the
 * presenter, and onPause, onStop and onDestroy each stop it. The widget fields are cleared in
 * onDestroyView and the listener in onDetach, so view and service calls are only valid between
 * those points.
 */
package com.zalsalia.rider.promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.KeyboardUtils;

import app.scheduler.SchedulerHolder;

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

public class PromoCodeFragment extends DialogFragment implements PromoCodeContract, PromoCodeView, PromoCodeService {

    ///////////////////////////////////////////////////////////////////////////
    // Static
    ///////////////////////////////////////////////////////////////////////////
    private static final String LOG_TAG = "PromoCodeFragment";

    /**
     * Argument keys read in onCreate, with PROMO_CODE_ARG also read in onCreateDialog. A missing
     * key falls back to a default: empty strings, id 0, not applied, count 1.
     */
    public static final String PROMO_CODE_ARG = "promo_code_fragment.promo_code_arg";
    public static final String OFFERING_ID_ARG = "promo_code_fragment.offering_id_arg";
    public static final String OFFERING_URL_ARG = "promo_code_fragment.offering_url_arg";
    public static final String IS_PROMO_CODE_APPLIED = "promo_code_fragment.is_promo_code_applied";
    public static final String NUM_PAX = "promo_code_fragment.num_pax_arg";

    ///////////////////////////////////////////////////////////////////////////
    // Members
    ///////////////////////////////////////////////////////////////////////////

    public PromoCodeListener listener;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView. onDestroyView releases it,
     * and a second unbind throws IllegalStateException.
     */
    public Unbinder unbinder;

    /**
     * These fields are filled by PromoCodeFragment_ViewBinding and set back to null on unbind, so
     * they exist only between onCreateView and onDestroyView.
     */
    @BindView(R.id.promo_code_input)
    public EditText m_promoCodeInput;
    @BindView(R.id.promo_code_label)
    public TextView m_promoCodeLabel;
    @BindView(R.id.action_btn)
    public Button m_actionButton;

    /**
     * Created in onCreate. Every later lifecycle callback dereferences it without a null check.
     */
    public PromoCodePresenter presenter;

    ///////////////////////////////////////////////////////////////////////////
    // Actions
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.action_btn)
    public void actionButtonPressed() {
        // Clicks reach this method through the binding's DebouncedClickListener rather than a
        // plain click listener.
        presenter.onActionButtonPressed();
    }

    @OnClick(R.id.cancel_btn)
    public void cancelButtonPressed() {
        presenter.onCancelPressed();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interfaces
    ///////////////////////////////////////////////////////////////////////////

    // <editor-fold defaultstate="collapsed" desc="PromoCodeContract Dependencies">

    @Override
    public ErrorLogger getLogger() {
        // Every breadcrumb in this class goes through this one shared logger instance.
        return ErrorLogger.INSTANCE;
    }

    @Override
    public boolean isAvailable() {
        // Checks the network with the fragment's current context, so the answer depends on the
        // fragment being attached at the time of the call.
        return StringUtils.isNetworkAvailable(getContext());
    }

    @Override
    public DialogHelper createDialogHelper() {
        // A new helper is built on each call, tied to whatever context the fragment has at that
        // moment.
        return new DialogHelper(getContext());
    }

    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        // Widget updates must run on this main-thread scheduler, because the view methods below
        // touch Android views directly.
        return AndroidSchedulers.mainThread();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PromoCodeService Dependencies">

    @Override
    public Observable<TextViewEditorActionEvent> observeOfferingStatus() {
        // Emits the keyboard editor actions from the input field, such as the IME action key, not
        // offering data.
        return RxTextView.editorActionEvents(m_promoCodeInput);
    }

    @Override
    public Observable<String> observeOfferingUrls() {
        // Emits the field's text as a String each time it changes, converting each CharSequence
        // with toString.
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
        // Hands the check to the shared RestClient. The returned observable is not subscribed
        // here, and the subscriber decides the threads.
        return RestClient.INSTANCE.checkPromoCode(offeringUrl, promoCode, numPax);
    }

    @Override
    public void showSuccess(String promoCode, String offeringUrl) {
        getLogger().leaveBreadcrumb(LOG_TAG, "showSuccess()");
        // listener is null after onDetach, so this must only be reached while the fragment is
        // attached.
        listener.onPromoCodeApplied(promoCode, offeringUrl);
    }

    @Override
    public void hideRemoveButton() {
        getLogger().leaveBreadcrumb(LOG_TAG, "hideRemoveButton()");
        // Changes no widget. It only tells the listener that the code was removed.
        listener.onPromoCodeRemoved();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PromoCodeView Dependencies">

    @Override
    public void showAppliedCode(String promoCode) {
        getLogger().leaveBreadcrumb(LOG_TAG, "setPromoCodeLabel(" + promoCode + ")");
        // The label is only visible after showRemoveButton has swapped it in for the input field.
        m_promoCodeLabel.setText(promoCode);
    }

    @Override
    public void showRemoveButton() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showRemovePromoCodeLayout()");
        // Switches to the applied layout: the button becomes the remove action, the input is
        // hidden and the label shown. showInitialState reverses this.
        m_actionButton.setText(R.string.promo_code_remove_btn_text);
        m_promoCodeInput.setVisibility(View.GONE);
        m_promoCodeLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInitialState() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showApplyPromoCodeLayout()");
        // Restores the entry layout, then focuses the field and asks KeyboardUtils to show the
        // keyboard for it.
        m_actionButton.setText(R.string.apply_promo_code_text);
        m_promoCodeInput.setVisibility(View.VISIBLE);
        m_promoCodeLabel.setVisibility(View.GONE);
        m_promoCodeInput.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), m_promoCodeInput);
    }

    @Override
    public void showEmptyCodeError() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showEmptyPromoCodeError()");
        // setError puts the error message on the EditText itself. The typed text is left in place.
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
        // Only the error marker is cleared. The typed text stays.
        m_promoCodeInput.setError(null);
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        getLogger().leaveBreadcrumb(LOG_TAG, "showInvalidTokenErrorDialog()");
        // The invalid-token dialog is shown through this fragment's own FragmentManager.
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

        // Set parent fragment as the promo code listener
        Fragment parent = getParentFragment();
        // The listener must be the parent fragment. Attaching under a parent that does not
        // implement PromoCodeListener, or with no parent, throws a RuntimeException here.
        if (parent != null && parent instanceof PromoCodeListener) {
            listener = (PromoCodeListener) parent;
        } else {
            throw new RuntimeException("Parent fragment must implement PromoCodeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onCreate(): " + "savedInstanceState.isNull = " + (savedInstanceState == null));
        super.onCreate(savedInstanceState);

        // Dialog without a title, using the promo code theme
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_PromoCode);


        // Get args passed to the fragment
        Bundle args = getArguments();
        // getArguments must not be null, or this line throws. Values are trimmed, so "  ABC " is
        // passed to the presenter as "ABC", and an all-space code becomes "".
        String offeringUrl = args.getString(OFFERING_URL_ARG, "").trim();
        long offeringId = args.getLong(OFFERING_ID_ARG, 0);

        String appliedPromoCode = args.getString(PROMO_CODE_ARG, "").trim();
        boolean isPromoCodeApplied = args.getBoolean(IS_PROMO_CODE_APPLIED, false);
        // If no count was passed, the presenter is given 1.
        int numPax = args.getInt(NUM_PAX, 1);

        // The presenter exists before onCreateView binds the widgets. It is only started in
        // onResume, by which point the views are bound.
        presenter = new PromoCodePresenter(this,
                this,
                this,
                offeringUrl,
                offeringId,
                appliedPromoCode,
                isPromoCodeApplied,
                numPax);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the DialogFragment adds it
        // to its dialog window.
        View root = inflater.inflate(R.layout.fragment_promo_code, container, false);
        // Bind views
        this.unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onCreateDialog(): " + "savedInstanceState.isNull = " + (savedInstanceState == null));

        // Make dialog cancelable
        Dialog d = super.onCreateDialog(savedInstanceState);
        Window window = d.getWindow();
        // A cancelable dialog can be closed with the back key, which leaves the listener uncalled.
        d.setCancelable(true);

        // Show keyboard or not
        if (window != null) {
            // This reads the untrimmed argument with a null default. When no code was passed, the
            // keyboard is forced visible for typing; otherwise it starts hidden. ADJUST_RESIZE
            // applies in both cases, so the window shrinks to fit above the keyboard.
            if (TextUtils.isEmpty(getArguments().getString(PROMO_CODE_ARG, null))) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        return d;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getLogger().leaveBreadcrumb(LOG_TAG, "onSaveInstanceState()");
        // Fails fast with NullPointerException if state is saved before onCreate has built the
        // presenter. Nothing is written to the bundle, so a recreated dialog rebuilds its state
        // from the arguments.
        Objects.requireNonNull(presenter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onResume()");
        super.onResume();
        // start runs after super.onResume, so the presenter begins with bound views and a resumed
        // fragment.
        presenter.start();
    }

    @Override
    public void onPause() {
        getLogger().leaveBreadcrumb(LOG_TAG, "onPause()");
        // stop is called here, in onStop and in onDestroy, so one normal teardown reaches it three
        // times and it must tolerate repeated calls.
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
        // After this, the widget fields are null, and any view method called later would fail.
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
        // Dropping the reference keeps the parent fragment from being held by this one after
        // detach.
        listener = null;
        super.onDetach();
    }
}
