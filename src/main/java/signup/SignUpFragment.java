/*
 * Hosts the sign-up form. onViewCreated binds the form views, creates a SignUpPresenter with
 * itself in three roles plus any saved state, and turns the privacy and terms phrases of the legal
 * text into links. Lifecycle callbacks forward to the presenter: onResume calls start after super,
 * while onPause, onStop and onDestroy call stop before super, and onSaveInstanceState passes the
 * bundle to saveState. The presenter reads and writes the public view fields directly, so they
 * must be bound before start runs.
 */
package signup;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalia.torrens.R;

import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import app.scheduler.SchedulerHolder;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;
import app.ui.nav.BaseFragment;
import app.lifecycle.BackHandler;
import app.permissions.StringUtils;

import java.util.regex.Pattern;

public class SignUpFragment extends BaseFragment implements SignUpCallbacks, BackHandler, AppDependencies {

    public static final String TAG = SignUpFragment.class.getSimpleName();

    /**
     * All five text streams in the presenter use this to turn each CharSequence into a String that
     * the change handlers cast.
     */
    public static final Func1<CharSequence, String> TEXT_TO_STRING = new Func1<CharSequence, String>() {
        @Override
        public String call(CharSequence input) {
            return input.toString();
        }
    };

    public EditText confirmPasswordInput;
    public Button signUpButton;
    public TextView loginTextButton;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText emailInput;
    public EditText passwordInput;
    public TextView privacyLabel;
    public View successLayout;
    public LinearLayout promoTextLayout;

    /**
     * Declared as SignUpView, but every lifecycle method casts it to SignUpPresenter, so any other
     * implementation would throw ClassCastException there.
     */
    public SignUpView presenter;

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getActivity());
    }

    /**
     * Returns false in every case, after leaving a breadcrumb.
     */
    @Override
    public boolean canHandleBack() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onBackPressed()");

        return false;
    }
    /**
     * Used by the presenter before it sends the request and by the result handler on failure, to
     * decide whether to show the not-connected dialog.
     */
    public boolean isNetworkAvailable() {
        return StringUtils.isConnected(getContext());
    }
    @Override
    public Scheduler getComputationScheduler() {
        return SchedulerHolder.getComputationScheduler();
    }
    @Override
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }
    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onDestroy()");

        ((SignUpPresenter) presenter).stop();
        // Nulled after stop; onViewCreated builds a fresh presenter each time the view is created.
        presenter = null;

        super.onDestroy();
    }
    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onPause()");

        ((SignUpPresenter) presenter).stop();

        super.onPause();
    }
    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onResume()");

        // start runs after super.onResume, so the streams attach once the fragment has resumed.
        super.onResume();

        ((SignUpPresenter) presenter).start();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onSaveInstanceState()");

        ((SignUpPresenter) presenter).saveState(outState);

        super.onSaveInstanceState(outState);
    }
    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(TAG, "onStop()");

        ((SignUpPresenter) presenter).stop();

        super.onStop();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(
            TAG, "onViewCreated(): savedInstanceState.isNull = [" +
                (savedInstanceState == null) + "]; "
        );

        // Set up views
        loginTextButton = view.findViewById(R.id.login_text_button);
        firstNameInput = view.findViewById(R.id.first_name_input);
        lastNameInput = view.findViewById(R.id.last_name_input);
        emailInput = view.findViewById(R.id.email_input);
        passwordInput = view.findViewById(R.id.password_input);
        confirmPasswordInput = view.findViewById(R.id.confirm_password_input);
        signUpButton = view.findViewById(R.id.sign_up_button);
        privacyLabel = view.findViewById(R.id.view_privacy_and_terms_label);
        successLayout = view.findViewById(R.id.sign_up_success_layout);
        promoTextLayout = view.findViewById(R.id.layout_promo_text);

        // Initialize presenter
        presenter = new SignUpPresenter(this, this, this, savedInstanceState);

        // Set up the terms of service text
        String privacyLabelText = getResources().getString(R.string.sign_up_privacy_label);
        String termsLabelText = getResources().getString(R.string.sign_up_terms_label);
        String legalText =
            String.format(getResources().getString(R.string.sign_up_legal_agreement_text), privacyLabelText, termsLabelText);
        privacyLabel.setText(legalText);
        // LinkMovementMethod lets the links added below respond to taps.
        privacyLabel.setMovementMethod(LinkMovementMethod.getInstance());
        privacyLabel.setLinkTextColor(getResources().getColor(R.color.primary_theme));

        // Pattern.compile treats the label text as a regular expression, so regex metacharacters
        // in a translated label change what gets matched.
        Pattern privacyPattern = Pattern.compile(privacyLabelText);
        // Each match becomes a link whose URL is the scheme followed by the matched text, for
        // example "privacy:" plus the privacy label.
        Linkify.addLinks(privacyLabel, privacyPattern, "privacy:");
        Pattern termPattern = Pattern.compile(termsLabelText);
        Linkify.addLinks(privacyLabel, termPattern, "terms:");
    }
}
