/*
 * Shows the referral-sharing screen and sends a referral message by email, Facebook, SMS or
 * Twitter. onCreate builds the text for every channel once, from the referral code argument and
 * the signed-in user's first name. It wraps those texts in a ShareContentImpl and hands that to a
 * SharePresenter, which is stored as the interactor. Each click handler casts the interactor back
 * to SharePresenter, logs a breadcrumb and names an analytics event, reads its text from the
 * presenter's content and starts an activity through the presenter's router. The Facebook dialog
 * and callback manager are created in onViewCreated, and onActivityResult forwards results to
 * them. The presenter is started in onResume and stopped in onPause, onStop and onDestroy.
 */
package com.zalsalia.rider.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;
import app.share.ShareContent;
import app.share.ShareContentImpl;
import app.share.ShareInteractor;
import app.share.SharePresenter;
import app.share.ShareRouter;
import app.share.ShareView;
import facebook.CallbackManager;
import facebook.ShareCallback;
import facebook.ShareException;
import facebookinternal.CallbackManagerImpl;
import facebookinternal.CallbackManagerImpl.Callback;
import facebookinternal.DialogFeature;
import facebookinternal.FacebookSharingMode;
import facebookinternal.ShareDialogChecker;
import facebookwidget.ShareDialog;
import app.ui.nav.BaseFragment;
import app.util.KeyBuilder;

import app.share.ContextHolder;
import referral.ReferralCodeFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;
import com.facebook.share.model.ShareLinkContent;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * ShareFragment handles the Rider Referral Sharing Surface, by way of offering buttons
 * via which Riders can share their referral codes via Twitter, Facebook, SMS or Email.
 *
 */
public class ShareFragment extends BaseFragment implements ShareCallback<Object>, ShareRouter, ShareView {
    /**
     * Convention prefixed String identifying the Referral Code argument for this User.
     */
    public static final String REFERRAL_CODE_KEY = KeyBuilder.build(ShareFragment.class.getSimpleName().toLowerCase(), ".key_referral_code");

    /**
     * Parsed once and reused for every email share; it carries no recipient address, so the user
     * fills it in inside the mail app.
     */
    public static final Uri MAILTO_URI = Uri.parse("mailto:");

    /**
     * The CallbackManager for the ShareDialog, useful in responding to Activity Results.
     */
    public CallbackManager callbackManager;

    /**
     * Our ShareDialog.
     */
    public ShareDialog shareDialog;

    /**
     * The ShareInteractor driving this ShareFragment.
     */
    public ShareInteractor interactor;

    /**
     * Reference the ShareFragment to its ShareContent.
     */
    public ShareContent shareContent;

    // Butter Knife binding.
    public Unbinder unbinder;

    // Label showing the Referral Code.
    @BindView(R.id.referral_code_label)
    public TextView m_referralCodeLabel;

    /**
     * Called when the Rider cancels the Facebook Sharing Dialog.
     */
    @Override
    public void onCancel() {
        // Every handler assumes the interactor is the SharePresenter built in onCreate. A cancel
        // only leaves a breadcrumb and names a new analytics event, and nothing is shown to the
        // user.
        final SharePresenter presenter = (SharePresenter) interactor;
        presenter.logger.leaveBreadcrumb("e", "facebookSharingCancelled()");
        presenter.newEvent().name = "mobile:ux:share:facebook-cancel";
    }

    /**
     * Called when an Error occurs with the Facebook Sharing Dialog.
     *
     * @param error ShareException if the Sharing Attempt generated an error.
     */
    @Override
    public void onError(ShareException error) {
        final SharePresenter presenter = (SharePresenter) interactor;
        // The error message is logged, sent as an event property together with the exception's
        // class name, and shown to the user through the presenter's dialog helper with a generic
        // fallback string.
        presenter.logger.reportError("e", "Facebook Sharing Failed w/ Error:" + error.getMessage(), error);
        final Analytics.Event event = presenter.newEvent();
        event.name = "mobile:ux:share:facebook-error";
        event.addProperty("error", error.getMessage());
        event.addProperty("context", error.getClass().getSimpleName());
        presenter.dialogHelper.showThrowableError(error, R.string.oops_something_went_wrong, null);
    }

    /**
     * Forwards the Activity Result to the Facebook Callback registered for the requestCode.
     *
     * @param requestCode The request code passed to onActivityResult().
     * @param resultCode The result code returned as a result of the onActivityResult().
     * @param data Any additional data returned with the ActivityResult.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onActivityResult(): " +
                "requestCode [" + requestCode + "]; " +
                "resultCode [" + resultCode + "];");
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on callbackManager having been created in onViewCreated. The result is looked up
        // first in this manager's own callbacks map, keyed by request code.
        final CallbackManagerImpl impl = (CallbackManagerImpl) callbackManager;
        final Callback callback = impl.callbacks.get(requestCode);

        // See if we have a reference to this Callback, identified by the requestCode.
        if (callback != null) {
            // Handle the Facebook Activity Result.
            callback.onResult(resultCode, data);
        } else {
            final Callback fallbackCallback;
            // A code not registered on this instance falls back to the class-wide static map,
            // which is read under the class lock; a code found in neither map is ignored.
            synchronized (CallbackManagerImpl.class) {
                fallbackCallback = ((HashMap<Integer, Callback>) CallbackManagerImpl.requestCodeCallbacks).get(requestCode);
            }
            // Handle the Facebook Activity Result, if there is one.
            if (fallbackCallback != null) {
                fallbackCallback.onResult(resultCode, data);
            }
        }
    }

    /**
     * Share the Rider Referral Code via Email.
     */
    @OnClick(R.id.email_btn)
    public void onClickEmailButton() {
        final SharePresenter presenter = (SharePresenter) interactor;
        presenter.logger.leaveBreadcrumb("e", "emailButtonPressed()");
        presenter.newEvent().name = "mobile:ux:share:email-pressed";
        final String emailSubject = presenter.content.emailSubject();
        final String emailBody = presenter.content.emailBody();
        // The router is cast to ShareFragment, so the presenter must hold this fragment as its
        // router; onCreate passes this for both of the presenter's first two arguments.
        final Fragment fragment = (ShareFragment) presenter.router;
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "shareViaEmail()");

        // ACTION_SENDTO with mailto: data reaches only apps that handle that scheme, so the
        // subject and body built in onCreate go to a mail composer rather than a general share
        // sheet.
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(MAILTO_URI);
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        fragment.startActivity(intent);
    }

    /**
     * Share the Rider Referral Code via Facebook, if the Share Dialog can be shown.
     */
    @OnClick(R.id.facebook_btn)
    public void onClickFacebookButton() {
        final SharePresenter presenter = (SharePresenter) interactor;
        presenter.logger.leaveBreadcrumb("e", "facebookButtonPressed()");

        // Facebook Preconditions.
        boolean canShow = ShareDialog.canShowWeb(ShareLinkContent.class);
        // The web dialog is tried first. Only when it cannot show link content is the native
        // feature looked up, and a null feature counts as not supported.
        if (!canShow) {
            final DialogFeature feature = ShareDialog.getFeature(ShareLinkContent.class);
            canShow = feature != null && ShareDialogChecker.canPresentNative(feature);
        }

        if (canShow) {
            presenter.newEvent().name = "mobile:ux:share:facebook-pressed";

            // Build the Request
            final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            // The builder's fields are filled straight from the presenter's Facebook texts, and
            // both URL strings are parsed into Uris before the content object is made.
            builder.f = presenter.content.facebookHashtag();
            builder.e = presenter.content.facebookContentTitle();
            builder.h = presenter.content.facebookContentDescription();
            builder.a = Uri.parse(presenter.content.facebookContentUrl());
            builder.g = Uri.parse(presenter.content.facebookImageUrl());
            final ShareLinkContent shareable = new ShareLinkContent(builder, null);

            final ShareFragment fragment = (ShareFragment) presenter.router;
            ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "shareViaFacebook()");
            // Shows through the dialog made in onViewCreated; its results come back through
            // onActivityResult and the callback registered there.
            fragment.shareDialog.show(shareable, FacebookSharingMode.AUTOMATIC);

        } else {
            // When neither path can show, the user sees a generic error toast and an analytics
            // event records the lack of support.
            presenter.logger.logWarning("e", "Facebook Share Dialog Not Supported");
            presenter.newEvent().name = "mobile:ux:share:facebook-not-supported";
            presenter.dialogHelper.showToastRes(R.string.oops_something_went_wrong);
        }

    }

    /**
     * Share the Rider Referral Code via SMS, through a chooser of plain text share targets.
     */
    @OnClick(R.id.sms_btn)
    public void onClickSmsButton() {
        final SharePresenter presenter = (SharePresenter) interactor;
        presenter.logger.leaveBreadcrumb("e", "smsButtonPressed()");
        presenter.newEvent().name = "mobile:ux:share:sms-pressed";
        final String smsBody = presenter.content.smsBody();
        final Fragment fragment = (ShareFragment) presenter.router;
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "shareViaSms()");
        // getActivity() is null once the fragment is detached; requireNonNull turns that into an
        // immediate NullPointerException before any intent is built.
        Context context = fragment.getActivity();
        Objects.requireNonNull(context);

        final Intent result = new Intent().setAction(Intent.ACTION_SEND);
        // The calling package is written under both the AndroidX and the older support library
        // extra names, so a receiver reading either key finds it.
        result.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        result.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        result.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Unwraps ContextWrapper layers until an Activity is reached. If the chain ends in a
        // context that is not an Activity, the calling-activity extras below are left out.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        final Activity activity = (context instanceof Activity ? (Activity) context : null);
        if (activity != null) {
            final ComponentName componentName = activity.getComponentName();
            result.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            result.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        // Keeps the share to plain text: the stream extra, clip data and read-URI grant flag are
        // removed, so no content Uri or permission travels with it. Other flags, including
        // NEW_DOCUMENT, survive the mask.
        result.setType("text/plain");
        result.putExtra(Intent.EXTRA_TEXT, (CharSequence) smsBody);
        result.setAction(Intent.ACTION_SEND);
        result.removeExtra(Intent.EXTRA_STREAM);
        result.setClipData(null);
        result.setFlags(result.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The text is also put under sms_body on the chooser intent itself, alongside EXTRA_TEXT
        // on the wrapped send intent.
        fragment.startActivity(Intent.createChooser(result, null)
                .putExtra("sms_body", smsBody));

    }

    /**
     * Share the Rider Referral Code via Twitter, preferring the Twitter App when it is installed.
     */
    @OnClick(R.id.twitter_btn)
    public void onClickTwitterButton() {
        final SharePresenter presenter = (SharePresenter) interactor;
        presenter.logger.leaveBreadcrumb("e", "twitterButtonPressed()");
        presenter.newEvent().name = "mobile:ux:share:twitter-pressed";
        final String twitterMessage = presenter.content.twitterMessage();
        final Fragment fragment = (ShareFragment) presenter.router;
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "shareViaTwitter()");
        // The twitter message is a URL built from a string resource in onCreate, so ACTION_VIEW
        // can resolve to any app that views that URL.
        final Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterMessage));
        // Lists every activity able to view the URL; an empty list leaves the intent unpinned.
        final List<ResolveInfo> twitterInfo = fragment.getActivity().getPackageManager().queryIntentActivities(twitterIntent, 0);

        // Each match whose package name begins with com.twitter pins the intent to that package,
        // so with several matches the last one wins. With none, the system resolves the view
        // normally, for example in a browser.
        for (final ResolveInfo info : twitterInfo) {
            final String packageName = info.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith("com.twitter")) {
                twitterIntent.setPackage(info.activityInfo.packageName);
            }
        }
        fragment.startActivity(twitterIntent);
    }

    /**
     * Performs initialisation and builds the ShareContent and its Presenter.
     *
     * @param savedInstanceState Default savedInstanceState.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final ErrorLogger crashLogger = ErrorLogger.INSTANCE;
        crashLogger.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onViewCreated(): " +
                "savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onCreate(savedInstanceState);

        // A missing referral code argument falls back to SHARECODE, but the arguments Bundle
        // itself must be set, because it is dereferenced directly.
        final String referralCode = getArguments().getString(REFERRAL_CODE_KEY, "SHARECODE");
        final String username = SessionManager.getUserFirstName();

        // Capitalise the first letter of the name; names shorter than two letters are upper-cased.
        final String name;
        // For example, "sam" becomes "Sam", "a" becomes "A" and an empty name stays empty; for
        // longer names only the first character changes.
        if (username.length() < 2) {
            name = username.toUpperCase();
        } else {
            name = Character.toUpperCase(username.charAt(0)) + username.substring(1);
        }

        // Build the share texts for every channel.
        final ContextHolder module = new ContextHolder(getContext(), referralCode, name);
        // The module bundles the context, referral code and name. Each text below asks it again
        // for a context and code, and the null checks fail fast on any lookup that returns null.
        final Context context = ContextHolder.provideContext(module);
        final String code = ReferralCodeFactory.provideReferralCode(module);

        final Context emailSubjectContext = ContextHolder.provideContext(module);
        Objects.requireNonNull(name, "Cannot return null from a non-@Nullable @Provides method");
        // The subject formats the capitalised name. The body passes the name, the code and the
        // email URL resource as its format arguments.
        final String emailSubject = emailSubjectContext.getString(R.string.share_referral_code_email_subject, name);
        Objects.requireNonNull(emailSubject, "Cannot return null from a non-@Nullable @Provides method");

        final Context emailBodyContext = ContextHolder.provideContext(module);
        Objects.requireNonNull(name, "Cannot return null from a non-@Nullable @Provides method");
        final String emailCode = ReferralCodeFactory.provideReferralCode(module);
        final String emailUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_email_url);
        Objects.requireNonNull(emailUrl, "Cannot return null from a non-@Nullable @Provides method");
        final String emailBody = emailBodyContext.getString(R.string.share_referral_code_email_body, name, emailCode, emailUrl);
        Objects.requireNonNull(emailBody, "Cannot return null from a non-@Nullable @Provides method");

        final Context smsContext = ContextHolder.provideContext(module);
        final String smsCode = ReferralCodeFactory.provideReferralCode(module);
        final String smsUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_sms_url);
        Objects.requireNonNull(smsUrl, "Cannot return null from a non-@Nullable @Provides method");
        // The SMS text passes the code and the SMS URL resource as its format arguments.
        final String smsBody = smsContext.getString(R.string.share_referral_code_sms_body, smsCode, smsUrl);
        Objects.requireNonNull(smsBody, "Cannot return null from a non-@Nullable @Provides method");

        final Context twitterIntentContext = ContextHolder.provideContext(module);
        final Context twitterBodyContext = ContextHolder.provideContext(module);
        final String twitterCode = ReferralCodeFactory.provideReferralCode(module);
        final String twitterUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_twitter_url);
        Objects.requireNonNull(twitterUrl, "Cannot return null from a non-@Nullable @Provides method");
        final String twitterBody = twitterBodyContext.getString(R.string.share_referral_code_twitter_body, twitterCode, twitterUrl);
        Objects.requireNonNull(twitterBody, "Cannot return null from a non-@Nullable @Provides method");
        // The tweet body is formatted first and then embedded in the twitter intent URL resource,
        // giving the URL the Twitter handler opens as a Uri.
        final String twitterMessage = twitterIntentContext.getString(R.string.twitter_share_intent_url, twitterBody);
        Objects.requireNonNull(twitterMessage, "Cannot return null from a non-@Nullable @Provides method");

        final String facebookUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_facebook_url);
        Objects.requireNonNull(facebookUrl, "Cannot return null from a non-@Nullable @Provides method");
        final String facebookImageUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_facebook_image_url);
        Objects.requireNonNull(facebookImageUrl, "Cannot return null from a non-@Nullable @Provides method");
        // The Facebook subject formats the referral code; the URL and image URL resources are used
        // as they are.
        final String facebookSubject = ContextHolder.provideContext(module).getString(R.string.share_referral_code_facebook_subject, ReferralCodeFactory.provideReferralCode(module));
        Objects.requireNonNull(facebookSubject, "Cannot return null from a non-@Nullable @Provides method");

        final Context facebookBodyContext = ContextHolder.provideContext(module);
        final String facebookBodyCode = ReferralCodeFactory.provideReferralCode(module);
        final String facebookBodyUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_facebook_url);
        Objects.requireNonNull(facebookBodyUrl, "Cannot return null from a non-@Nullable @Provides method");
        // Body and quote use the same body resource with the same code and URL, so they hold
        // identical text.
        final String facebookBody = facebookBodyContext.getString(R.string.share_referral_code_facebook_body, facebookBodyCode, facebookBodyUrl);
        Objects.requireNonNull(facebookBody, "Cannot return null from a non-@Nullable @Provides method");

        final Context facebookQuoteContext = ContextHolder.provideContext(module);
        final String facebookQuoteCode = ReferralCodeFactory.provideReferralCode(module);
        final String facebookQuoteUrl = ContextHolder.provideContext(module).getString(R.string.share_referral_code_facebook_url);
        Objects.requireNonNull(facebookQuoteUrl, "Cannot return null from a non-@Nullable @Provides method");
        final String facebookQuote = facebookQuoteContext.getString(R.string.share_referral_code_facebook_body, facebookQuoteCode, facebookQuoteUrl);
        Objects.requireNonNull(facebookQuote, "Cannot return null from a non-@Nullable @Provides method");

        // Several of these arguments are adjacent Strings, so a swap in this order would still
        // compile while routing the wrong text to a channel.
        this.shareContent = new ShareContentImpl(module, context, code, emailSubject, emailBody, smsBody,
                twitterMessage, facebookUrl, facebookImageUrl, facebookSubject, facebookBody, facebookQuote);

        // Initialise Presenter Dependencies.
        this.interactor = new SharePresenter(this, this, shareContent);
    }

    /**
     * Inflates the share layout and binds the label and click handlers; the returned Unbinder is
     * kept for onDestroyView.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_share_referral, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Stops the presenter and then clears the interactor and content, so neither is held past the
     * fragment's life.
     */
    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onDestroy()");
        ((SharePresenter) interactor).stop();
        interactor = null;
        shareContent = null;
        super.onDestroy();
    }

    /**
     * Butter Knife unbinds the View upon destruction.
     */
    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onDestroyView()");
        // unbinder is set in onCreateView, which must have run before this.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * stop() is called from onPause, onStop and onDestroy, so it can run several times after a
     * single start.
     */
    @Override
    public void onPause() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onPause()");
        ((SharePresenter) interactor).stop();
        super.onPause();
    }

    /**
     * start() runs after super.onResume, and each resume is paired with the stop in onPause.
     */
    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onResume()");
        super.onResume();
        ((SharePresenter) interactor).start();
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onStop()");
        ((SharePresenter) interactor).stop();
        super.onStop();
    }

    /**
     * The Facebook objects are created here for each view, so a recreated view gets a fresh
     * callback manager and dialog; onActivityResult and the Facebook handler rely on them.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final ErrorLogger crashLogger = ErrorLogger.INSTANCE;
        crashLogger.leaveBreadcrumb(ShareFragment.class.getSimpleName(), "onViewCreated(): " +
                "savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onViewCreated(view, savedInstanceState);

        // Initialise Facebook Dependencies.
        this.callbackManager = new CallbackManagerImpl();
        final ShareDialog dialog = new ShareDialog(this);
        shareDialog = dialog;
        final CallbackManager manager = this.callbackManager;
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new ShareException("Unexpected CallbackManager, please use the provided Factory.");
        }
        // Registering this fragment as the dialog's callback routes cancellations to onCancel and
        // errors to onError.
        dialog.registerCallback((CallbackManagerImpl) manager, this);
    }
}
