package qrpresenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import qrcontract.QRScannerPresenter;
import qrcontract.QRScannerView;

/**
 * Sets the scanner up as soon as it is made; a scanned code goes back to the screen that opened
 * the scanner.
 */
public class QRScannerPresenterImpl implements QRScannerPresenter {
    /** The result extra the login screen reads the code from. */
    public static final String PASS_DATA_EXTRA = "scan_qr_pass_data";

    public final QRScannerView view;

    public QRScannerPresenterImpl(QRScannerView view) {
        this.view = view;
        view.setupScanner();
        view.setListeners();
    }

    /**
     * The view must be a fragment: its activity returns the code as an OK result and finishes.
     */
    public static void returnCode(Object view, String code) {
        Activity activity = ((Fragment) view).requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PASS_DATA_EXTRA, code));
        activity.finish();
    }

    @Override
    public void setTitle(String title) {
        view.setTitle(title);
    }

    @Override
    public void onEnterCodeClicked() {
        view.navigateToEnterCode();
    }

    @Override
    public void onCancelClicked() {
        view.closeScreen();
    }

    @Override
    public void onCodeScanned(String code) {
        returnCode(view, code);
    }
}
