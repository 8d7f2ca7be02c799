/*
 * Copies the email field's text into the view model, storing "" in place of null, and clears any
 * error shown on that field.
 */
package signup;

public class EmailChangeHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public EmailChangeHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        String data = (String) value;
        presenter.viewModel.email = data == null ? "" : data;
        ((SignUpFragment) presenter.view).emailInput.setError(null);
    }
}
