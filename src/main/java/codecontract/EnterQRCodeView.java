package codecontract;

/**
 * The screen where the rider types the code instead of scanning it.
 */
public interface EnterQRCodeView {
    void setListeners();
}
