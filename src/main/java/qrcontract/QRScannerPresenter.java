/*
 * Actions the QR scanner screen forwards to its presenter.
 */
package qrcontract;

public interface QRScannerPresenter {
    void setTitle(String title);

    void onEnterCodeClicked();

    void onCancelClicked();

    void onCodeScanned(String code);
}
