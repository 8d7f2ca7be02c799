/*
 * Copies the password field's text into the view model, storing "" in place of null, and clears
 * any error shown on that field.
 */
package signup;

public class PasswordChangeHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public PasswordChangeHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        String data = (String) value;
        presenter.viewModel.password = data == null ? "" : data;
        ((SignUpFragment) presenter.view).passwordInput.setError(null);
    }
}
