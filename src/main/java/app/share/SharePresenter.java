/*
 * Presents the share screen. start shows the referral code from ShareContent on the router, which
 * must be a ShareFragment, and tracks a screen view, while stop dismisses dialogs. The logger and
 * dialog helper are taken from the content once, at construction, and every lifecycle call leaves
 * a breadcrumb first.
 */
package app.share;

import androidx.appcompat.widget.l_2;

import com.zalsalia.rider.share.ShareFragment;

import app.rider.support.Analytics;
import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

import android.os.Bundle;

import java.util.Objects;

public class SharePresenter implements ShareInteractor {
    public final ShareRouter router;
    public final ShareView view;
    public final ErrorLogger logger;
    public final DialogHelper dialogHelper;
    public final ShareContent content;

    public SharePresenter(ShareRouter router, ShareView view, ShareContent content) {
        this.router = router;
        this.view = view;
        this.content = content;
        this.logger = content.getLogger();
        this.dialogHelper = content.createDialogHelper();
    }

    public final Analytics.Event newEvent() {
        Analytics.Event params = Analytics.Event.create();
        params.addProperty("referral_code", content.getReferralCode());
        return params;
    }

    @Override
    public void start() {
        logger.leaveBreadcrumb("e", "start()");

        ShareRouter shareRouter = router;
        String referralCode = content.getReferralCode();
        // Throws ClassCastException for any other router type. A null router passes the cast and
        // is then rejected by requireNonNull.
        ShareFragment fragment = (ShareFragment) shareRouter;
        Objects.requireNonNull(fragment);
        l_2.b("setReferralCode(", referralCode, ")", ErrorLogger.INSTANCE, "ShareFragment");
        // Writes the fragment's label field directly, so that field must be set before start runs
        // or this line throws NullPointerException.
        fragment.m_referralCodeLabel.setText(referralCode);

        Analytics.trackScreen("share_referral_code_screen");
    }

    @Override
    public void saveState(Bundle outState) {
        logger.leaveBreadcrumb("e", "saveState()");
    }

    @Override
    public void stop() {
        logger.leaveBreadcrumb("e", "stop()");
       dialogHelper.dismissAll();
    }
}
