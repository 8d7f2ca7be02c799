/*
 * Copies the first-name field's text into the view model, storing "" in place of null, and clears
 * any error shown on that field.
 */
package signup;

public class FirstNameChangeHandler extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public FirstNameChangeHandler(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object value) {
        String data = (String) value;
        presenter.viewModel.firstName = data == null ? "" : data;
        ((SignUpFragment) presenter.view).firstNameInput.setError(null);
    }
}
