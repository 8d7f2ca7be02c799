package qrcontract;

/**
 * The QR scanner screen, as its presenter drives it.
 */
public interface QRScannerView {
    void setTitle(String title);

    void navigateToEnterCode();

    void closeScreen();

    void setupScanner();

    void setListeners();
}
