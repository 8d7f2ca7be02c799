/*
 * Drives the WiFi dialog. start logs an appear event and writes the network name and password into
 * the fragment's labels. stop dismisses any dialogs opened through the DialogHelper obtained from
 * the host. Both view and host are cast to WifiDialogFragment, so any other implementation fails
 * with ClassCastException.
 */
package com.zalsalia.rider.wifi;

import android.os.Bundle;


import com.zalsalia.torrens.R;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

public class WifiDialogPresenter implements mvp.BaseDialogView {

    public final WifiDialogView view;
    public final ErrorLogger logger;
    public final DialogHelper wifiHelper;
    public final WifiInfo model;

    public WifiDialogPresenter(
            WifiDialogView view,
            WifiDialogHost host,
            WifiInfo wifiInfo) {
        this.view = view;
        logger = ErrorLogger.INSTANCE;
        wifiHelper = ((WifiDialogFragment) host).createDialogHelper();
        model = wifiInfo;
    }

    // Analytics event tagged with this screen; its name defaults to the screen name.
    public final Analytics.AnalyticsEvent createAnalyticsEvent() {
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.create();
        event.properties.put("screen", "wifi_dialog");
        // A name already set on the fresh event is kept; only a missing name becomes
        // "wifi_dialog".
        if (event.name == null) {
            event.name = "wifi_dialog";
        }
        return event;
    }

    @Override
    public void saveState(Bundle saveBundle) {
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("WifiDialogPresenter", "start()");

        Analytics.INSTANCE.log(Analytics.INSTANCE.event(createAnalyticsEvent().name("mobile:ux:wifi-dialog:view:appear")));

        // The labels must be bound here, so start is valid only between onCreateView and
        // onDestroyView.
        WifiDialogFragment fragment = (WifiDialogFragment) this.view;
        fragment.m_wifiNameLabel.setText(fragment.getString(R.string.wifi_name_label, this.model.name()));
        fragment.m_wifiPasswordLabel.setText(fragment.getString(R.string.wifi_password_label, this.model.password()));
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("WifiDialogPresenter", "stop()");
        // This may run several times in one teardown, once each from pause, stop and destroy.
        wifiHelper.dismissAll();
    }
}
