/*
 * Handles sign-up button clicks: it records a submit with context "button", then runs full
 * validation, which sends the request only if every field passes.
 */
package signup;

public class ButtonClickHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public ButtonClickHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object unused) {
        SignUpPresenter.trackSubmit(presenter, "button");
        SignUpPresenter.validateAndSubmit(presenter);
    }
}
