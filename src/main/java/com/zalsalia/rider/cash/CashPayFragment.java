/*
 * Shows the cash-payment settings page inside a booking payment flow and reports the rider's
 * choice to a BookingPaymentListener. onAttach finds that listener on the attaching context or
 * else on the parent fragment. onCreateView inflates the layout, binds the views through
 * ButterKnife and builds a CashPayPresenter that uses this fragment as its host, view and error
 * view. onResume starts that presenter and onPause stops it. The apply button logs an analytics
 * event, selects PaymentMethod.CASH and closes the payment screen; the cancel button logs its own
 * event and closes without selecting. Lifecycle callbacks leave breadcrumbs in the shared
 * ErrorLogger.
 */
package com.zalsalia.rider.cash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

import app.support.ChatSessionSetup;

import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.torrens.R;

import rx.Scheduler;

import booking.BookingPaymentListener;

import java.util.HashMap;

import app.ui.nav.KeyboardAwareFragment;

import rx.android.schedulers.AndroidSchedulers;

import cashpay.CashPayPresenter;
import cashpay.CashPayView;
import cashpay.CashPayErrorView;
import cashpay.CashPayHost;

public class CashPayFragment extends KeyboardAwareFragment implements CashPayHost, CashPayView, CashPayErrorView
{
    /**
     * Built in onCreateView, so a new presenter comes with each recreated view; the lifecycle
     * callbacks from onResume onward call into it.
     */
    public CashPayPresenter presenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields and click listeners.
     */
    public Unbinder _unbinder;
    /**
     * Set in onAttach from the activity or the parent fragment and set back to null in onDetach;
     * both button handlers report through it.
     */
    public BookingPaymentListener paymentListener;

    @BindView(R.id.action_btn)
    public Button m_actionButton;

    @BindView(R.id.cancel_btn)
    public ImageButton m_cancelButton;

    /**
     * Shown or hidden by setNavVisibility; it is null whenever the views are unbound.
     */
    @BindView(R.id.text_area)
    public LinearLayout m_textArea;

    /**
     * Tapping this text opens a chat session, through actionShowFAQ.
     */
    @BindView(R.id.txtFAQ)
    public TextView m_faqDesc;


    @Override
    public String getTitle() {
        return "cashpay_page_fragment";
    }

    @Override
    public void showInvalidTokenErrorDialog()
    {
        getLogger().leaveBreadcrumb("CashPayFragment", "showInvalidTokenErrorDialog()");
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    @Override
    public ErrorLogger getLogger()
    {
        return ErrorLogger.INSTANCE;
    }
    @Override
    public void setNavVisibility(int visibility){
        // Before onCreateView and after onDestroyView the field is null, so the visibility request
        // is dropped instead of applied.
        if (m_textArea == null) {
            return;
        }
        m_textArea.setVisibility(visibility);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_page_cashpay, container, false);
        // Binding fills the @BindView fields from rootView; the Unbinder is kept so onDestroyView
        // can undo it.
        _unbinder = ButterKnife.bind(this, rootView);

        // The fragment fills all three presenter roles, which is why the click handlers can cast
        // presenter.view back to CashPayFragment.
        presenter = new CashPayPresenter(this, this, this);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb("CashPayFragment", "onCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getLogger().leaveBreadcrumb("CashPayFragment", "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onViewCreated(view, savedInstanceState);

        registerKeyboardListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        getLogger().leaveBreadcrumb("CashPayFragment", "onSaveInstanceState()");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView()
    {
        getLogger().leaveBreadcrumb("CashPayFragment", "onDestroyView()");
        // Unbinding runs before super, and it nulls the view fields and removes the click
        // listeners, so any later callback sees null views.
        _unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        getLogger().leaveBreadcrumb("CashPayFragment", "onAttach()");
        super.onAttach(context);
        getLogger().leaveBreadcrumb("CashPayFragment", "onAttach()");

        // The attaching context is tried first and the parent fragment second, so an activity that
        // implements BookingPaymentListener wins even when the parent fragment does too; if
        // neither implements it, attaching fails with a RuntimeException.
        if(context instanceof BookingPaymentListener)
        {
            paymentListener = (BookingPaymentListener) context;
        }
        else
        {
            Fragment parent = getParentFragment();
            if(parent != null && (parent instanceof BookingPaymentListener))
            {
                paymentListener = (BookingPaymentListener) parent;
            }
            else
            {
                throw new RuntimeException("Parent must implement BookingPaymentListener");
            }
        }
    }

    @Override
    public void onResume() {
        getLogger().leaveBreadcrumb("CashPayFragment", "onResume()");
        super.onResume();

        // Paired with the stop in onPause, so the presenter runs only while the fragment is
        // resumed.
        presenter.start();
    }

    @Override
    public void onPause() {
        getLogger().leaveBreadcrumb("CashPayFragment", "onPause()");
        super.onPause();

        presenter.stop();
    }

    @Override
    public void onStop()
    {
        getLogger().leaveBreadcrumb("CashPayFragment", "onStop()");
        super.onStop();

        presenter.stop();
    }

    @Override
    public void onDestroy()
    {
        getLogger().leaveBreadcrumb("CashPayFragment", "onDestroy()");
        super.onDestroy();

        presenter.stop();
    }

    @Override
    public void onDetach() {
        getLogger().leaveBreadcrumb("CashPayFragment", "onDetach()");
        super.onDetach();
        // Dropped so the activity or parent fragment is no longer referenced after detaching.
        paymentListener = null;
    }

    @Override
    public Scheduler getViewScheduler() {
        // Presenter results are delivered on the Android main thread, where views may be touched.
        return AndroidSchedulers.mainThread();
    }

    /**
     * Logs the apply event first, then selects cash on the listener, then closes the payment
     * screen, so the selection arrives before the close. presenter.view is this fragment, because
     * the presenter was built with this as its view.
     */
    @OnClick(R.id.action_btn)
    public void actionButtonPressed()
    {
        CashPayPresenter presenter = this.presenter;
        presenter.logger.leaveBreadcrumb("CashPayPresenter", "actionButtonPressed()");
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.properties.put("screen", "cashpay_screen");
        if (event.name == null) {
            event.name = "cashpay_screen";
        }
        event.name = "mobile:ux:cashpay:view:apply";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;
        analytics.log(analyticsInstance.event(event));
        // The selection is skipped when the listener is null, which is the case after onDetach.
        BookingPaymentListener listener = ((CashPayFragment) presenter.view).paymentListener;
        if (listener != null) {
            listener.onPaymentMethodSelected(PaymentMethod.CASH);
        }
        CashPayFragment fragment = (CashPayFragment) presenter.view;
        fragment.paymentListener.closePaymentScreen();
        fragment.hideKeyboard();
    }
    /**
     * Starts a chat session on the current activity, which is null once the fragment is detached,
     * and passes the contact-us option in an options map.
     */
    @OnClick(R.id.txtFAQ)
    public void actionShowFAQ(){
        FragmentActivity activity = getActivity();
        HashMap<String, Object> options = new HashMap<>();
        options.put("enableContactUs", "NEVER");
        ChatSessionSetup.startSession(activity, options);
    }

    /**
     * Logs the same kind of event as the apply button but with the cancel name, and closes the
     * payment screen without selecting any payment method.
     */
    @OnClick(R.id.cancel_btn)
    public void cancelButtonPressed()
    {
        CashPayPresenter presenter = this.presenter;
        presenter.logger.leaveBreadcrumb("CashPayPresenter", "cancelButtonPressed()");
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.properties.put("screen", "cashpay_screen");
        if (event.name == null) {
            event.name = "cashpay_screen";
        }
        event.name = "mobile:ux:cashpay:view:cancel";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analyticsInstance = Analytics.INSTANCE;
        analytics.log(analyticsInstance.event(event));
        CashPayFragment fragment = (CashPayFragment) presenter.view;
        fragment.paymentListener.closePaymentScreen();
        fragment.hideKeyboard();
    }

}
