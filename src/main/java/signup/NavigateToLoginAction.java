/*
 * Opens the login screen when the login text is tapped. It starts LoginActivity from the
 * fragment's activity with an added intent flag, finishes the current activity and applies slide
 * animations.
 */
package signup;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.login.LoginActivity;
import com.zalsalia.torrens.R;

public class NavigateToLoginAction extends android.support.v4.media.e_2 {

    public final SignUpPresenter presenter;

    public NavigateToLoginAction(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object unused) {
        Fragment fragment = (SignUpFragment) presenter.view;
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        intent.addFlags(16777216);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
        // overridePendingTransition is called after startActivity and finish so that it applies to
        // this transition.
        fragment.getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }
}
