/*
 * Hosts the splash screen and serves as its SplashPresenter's view and dependency source. onCreate
 * reads launch extras into an ExtrasBundle, keeping the notification only for the signed-in
 * traveler, strips those extras from the intent, then creates the presenter. Resume starts the
 * presenter, and pause, stop and destroy stop it. createHomeIntentBuilder targets HomeActivity
 * with the launch intent attached; startActivityAndFinish2 starts an intent and closes this
 * screen.
 */
package app.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.rider.support.HomeNavigation;
import app.scheduler.SchedulerHolder;

import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.rider.notifications.Notification;
import com.zalsalia.torrens.R;

import rx.android.schedulers.AndroidSchedulers;

import rx.Scheduler;

import java.util.Objects;

public abstract class SplashActivity extends AppCompatActivity implements SplashView, PickupActions,
        PickupScreen, AppDependencies {

    public DialogHelper component;

    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created last in onCreate; the lifecycle callbacks below dereference it.
     */
    public SplashPresenter presenter;

    @Override
    public DialogHelper createDialogHelper() {
        return this.component;
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    public HomeNavigation.HomeIntentBuilder createHomeIntentBuilder() {
        HomeNavigation.HomeIntentBuilder builder = new HomeNavigation.HomeIntentBuilder(this);
        builder.targetActivity = HomeActivity.class;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        builder.addFlags(268468224);
        // After onCreate this is the launch intent with the notification, journey and traveler id
        // extras already removed.
        builder.extraIntent = getIntent();
        return builder;
    }

    public void startActivityAndFinish2(Intent intent) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "startActivityAndFinish()");
        startActivity(intent);
        finish();
        // The transition override comes after finish so it applies to leaving this screen.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onCreate(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "]; ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must be set before the presenter is created below, since createDialogHelper returns this
        // field.
        this.component = new DialogHelper(this);

        Intent intent = getIntent();
        HomeNavigation.ExtrasBundle parsed = new HomeNavigation.ExtrasBundle();
        Bundle extras;
        if (intent == null) {
            extras = null;
        } else {
            extras = intent.getExtras();
        }
        parsed.extras = extras;
        if (extras != null) {
            String userId = SessionManager.getUserId();
            // Defaults to an empty string, so an absent id never matches a non-empty signed-in id
            // and is then dropped without the warning below.
            String extraUserId = parsed.extras.getString(HomeNavigation.TRAVELER_ID_KEY, "");
            // Extras are only accepted when they belong to the signed-in user.
            if (extraUserId.equals(userId)) {
                // Only on a match is the notification kept; otherwise parsed.notification stays
                // unset.
                parsed.notification = (Notification) parsed.extras.getParcelable(HomeNavigation.NOTIFICATION_KEY);
                Journey journey = (Journey) parsed.extras.getParcelable(HomeNavigation.JOURNEY_KEY);
            } else if (!TextUtils.isEmpty(extraUserId)) {
                // Logged only when a different, non-empty traveler id was supplied.
                Log.w("q",
                        "parse(): Ignoring intent because userId [" + extraUserId
                        + "] does not match up with current userId [" + userId + "]");
            }
        }
        // Clear the consumed extras from the launch intent.
        if (intent != null) {
            // Removed whether or not the ids matched, so the intent later attached by
            // createHomeIntentBuilder no longer carries them.
            intent.removeExtra(HomeNavigation.NOTIFICATION_KEY);
            intent.removeExtra(HomeNavigation.JOURNEY_KEY);
            intent.removeExtra(HomeNavigation.TRAVELER_ID_KEY);
        }
        // The activity fills the remaining presenter arguments itself, through the interfaces it
        // implements.
        this.presenter = new SplashPresenter(parsed, this, this, this);
    }

    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onPause()");
        // stop is reached from onPause, onStop and onDestroy, so one teardown calls it up to three
        // times.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onResume()");
        super.onResume();
        presenter.start();
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onDestroy()");
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onStop()");
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("SplashScreenActivity", "onSaveInstanceState()");
        // Fails fast if state is saved before onCreate created the presenter.
        Objects.requireNonNull(presenter);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


}
