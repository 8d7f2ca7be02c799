/*
 * Shows a dialog with a WiFi network's name and password, plus one button that opens the system
 * WiFi settings and one that closes the dialog. onCreate builds a WifiDialogPresenter from the
 * WifiInfo in the fragment arguments. onCreateView inflates the layout and binds the views. Each
 * resume calls presenter.start, which fills the labels, while pause, stop and destroy call
 * presenter.stop. The fragment also acts as the presenter's host, supplying the logger, a
 * DialogHelper and Rx schedulers.
 */
package com.zalsalia.rider.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.util.KeyBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

import rx.Scheduler;

import rx.android.schedulers.AndroidSchedulers;

public class WifiDialogFragment extends DialogFragment implements WifiDialogView, WifiDialogHost {

    /**
     * Callers must put the WifiInfo under this key, because onCreate reads it back with
     * getParcelable.
     */
    public static final String ARGUMENT_WIFI_INFO = KeyBuilder.join("WifiDialogFragment".toLowerCase(), ".wifi_info");
    public Unbinder unbinder;
    public WifiDialogPresenter presenter;

    @BindView(R.id.wifi_description_label)
    public TextView m_descriptionLabel;
    @BindView(R.id.wifi_password_label)
    public TextView m_wifiPasswordLabel;
    @BindView(R.id.wifi_name_label)
    public TextView m_wifiNameLabel;
    @BindView(R.id.settings_btn)
    public Button m_settingsButton;
    @BindView(R.id.done_btn)
    public Button m_doneButton;
    @BindView(R.id.wifi_icon)
    public ImageView m_icon;

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getContext());
    }

    @Override
    public Scheduler getComputationScheduler() {
        return app.scheduler.SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @OnClick(R.id.done_btn)
    public void onClickDoneButton() {
        // Leaves a breadcrumb, then closes the dialog through the presenter's view, which is this
        // fragment.
        presenter.logger.leaveBreadcrumb("WifiDialogPresenter", "doneButtonPressed()");
        presenter.createAnalyticsEvent().name = "mobile:ux:wifi-dialog:user:done-btn-pressed";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analytics1 = Analytics.INSTANCE;
        ((DialogFragment) presenter.view).dismiss();
    }

    @OnClick(R.id.settings_btn)
    public void onClickSettingsButton() {
        presenter.logger.leaveBreadcrumb("WifiDialogPresenter", "settingsButtonPressed()");
        presenter.createAnalyticsEvent().name = "mobile:ux:wifi-dialog:user:settings-btn-pressed";
        Analytics analytics = Analytics.INSTANCE;
        Analytics analytics1 = Analytics.INSTANCE;
        Fragment fragment = (WifiDialogFragment) presenter.view;
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "Launching Wifi Settings...");
        // Opens the system WiFi settings screen with the standard settings action; this handler
        // does not dismiss the dialog.
        fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onCreate(): savedInstanceState.isNull = " + (savedInstanceState == null));
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, or this line throws NullPointerException. If the bundle
        // has no WifiInfo entry, the model is null until start dereferences it.
        presenter = new WifiDialogPresenter(
                this,
                this,
                getArguments().getParcelable(ARGUMENT_WIFI_INFO));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        // The Unbinder kept here is released in onDestroyView. Binding must happen before
        // onResume, because presenter.start writes to the bound labels.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onDestroy()");
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onDestroyView()");
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onPause()");
        // presenter.stop is called from onPause, onStop and onDestroy, so it can run three times
        // in one teardown and must tolerate repeats.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onResume()");
        super.onResume();
        // start runs after super.onResume on every resume, so the labels are refilled and the
        // appear event is logged each time.
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onSaveInstanceState()");
        // The presenter writes nothing here; the WifiInfo survives recreation through the fragment
        // arguments.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("WifiDialogFragment", "onStop()");
        presenter.stop();
        super.onStop();
    }

}
