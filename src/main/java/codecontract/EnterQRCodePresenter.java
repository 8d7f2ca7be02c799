/*
 * The actions of the typed-code screen: setup, cancel, and submitting the code that was entered.
 */
package codecontract;

public interface EnterQRCodePresenter {
    void start();

    void onCancelClicked();

    void onSubmitClicked(String code);
}
