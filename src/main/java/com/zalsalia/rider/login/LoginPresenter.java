/*
 * Presenter contract that the login screen's QR scan, auth-code, transport-connect and login
 * callbacks feed into.
 */
package com.zalsalia.rider.login;

import mvp.BaseDialogView;

public interface LoginPresenter extends BaseDialogView {

    void onQrScanResult(String content);

    void onAuthCodeReceived(String content);

    void onTransportConnectRequested();

    void onLoginRequested();
}
