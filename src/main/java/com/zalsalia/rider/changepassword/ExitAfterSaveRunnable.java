/*
 * Given to the save-success alert as its action, it leaves the change-password screen. When the
 * view model's logoutRequired is set, it starts SplashScreenActivity in a fresh task and finishes
 * the current activity. Otherwise it only finishes the activity.
 */
package com.zalsalia.rider.changepassword;

import android.app.Activity;
import android.content.Intent;

import com.zalsalia.rider.splashscreen.SplashScreenActivity;
import com.zalsalia.torrens.R;

public class ExitAfterSaveRunnable implements Runnable
{
    public final ChangePasswordPresenter presenter;

    public ExitAfterSaveRunnable(final ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run()
    {
        ChangePasswordFragment view = (ChangePasswordFragment) this.presenter.view;

        if(this.presenter.viewModel.logoutRequired)
        {
            Activity activity = view.getActivity();
            // Both branches do nothing when the fragment has no activity, for example after it has
            // been detached.
            if(activity != null)
            {
                Intent intent = new Intent(activity, SplashScreenActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing task, so pressing back
                // cannot return to this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                view.startActivity(intent);
                activity.finish();

                // Called after finish, so the slide animation replaces the default transition for
                // this exit.
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
            }
        }
        else
        {
            Activity activity = view.getActivity();
            if(activity != null)
            {
                activity.finish();
            }
        }
    }
}
