/*
 * Runs when the post-sign-up timer completes. It leaves a breadcrumb, starts SplashScreenActivity
 * with its own intent flags, finishes the current activity and applies the same slide animations
 * as the login navigation.
 */
package signup;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

import rx.functions.Action0;

public class NavigateToSplashAction implements Action0 {

    public final SignUpPresenter presenter;

    public NavigateToSplashAction(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.logger.leaveBreadcrumb("r", "Redirecting to splash screen...");
        Fragment fragment = (SignUpFragment) presenter.view;
        Intent intent = new Intent(fragment.getActivity(), SplashScreenActivity.class);
        intent.addFlags(268468224);
        fragment.startActivity(intent);
        // finish follows startActivity, so the sign-up activity closes only after the splash
        // screen has been requested.
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }
}
