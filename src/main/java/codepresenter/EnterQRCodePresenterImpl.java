/*
 * start wires the view's listeners, cancel pops the back stack of the parent fragment manager, and
 * submit passes the code to the scanner presenter's returnCode.
 */
package codepresenter;

import androidx.fragment.app.Fragment;

import codecontract.EnterQRCodePresenter;
import codecontract.EnterQRCodeView;
import qrpresenter.QRScannerPresenterImpl;

/**
 * A typed code goes back like a scanned one; cancel returns to the scanner.
 */
public class EnterQRCodePresenterImpl implements EnterQRCodePresenter {
    public final EnterQRCodeView view;

    public EnterQRCodePresenterImpl(EnterQRCodeView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setListeners();
    }

    /**
     * The view must be a Fragment that was added in a back-stack transaction, or the cast throws
     * or the pop has nothing to remove.
     */
    @Override
    public void onCancelClicked() {
        ((Fragment) view).getParentFragmentManager().popBackStack();
    }

    @Override
    public void onSubmitClicked(String code) {
        QRScannerPresenterImpl.returnCode(view, code);
    }
}
