/*
 * Handles the keyboard action from the confirm-password field the same way as a button click, but
 * records the submit with context "keyboard".
 */
package signup;

public class KeyboardHideHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public KeyboardHideHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object unused) {
        // Auto-submit.
        SignUpPresenter.trackSubmit(presenter, "keyboard");
        SignUpPresenter.validateAndSubmit(presenter);
    }
}
