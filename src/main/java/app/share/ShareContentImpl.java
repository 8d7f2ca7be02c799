/*
 * Supplies share texts fixed at construction, plus a logger, a dialog helper and Rx schedulers for
 * the view layer. Every string getter just returns one stored field. SharePresenter reads the
 * referral code, logger and dialog helper from it.
 */
package app.share;

import android.content.Context;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

import rx.Scheduler;

/**
 * Getters return fields whose names differ from theirs: facebookHashtag gives shareTitle,
 * emailSubject the URL, twitterMessage the email body, facebookImageUrl the SMS text, emailBody
 * the Twitter text, smsBody the Facebook text, facebookContentUrl linkText, facebookContentTitle
 * the WhatsApp text, facebookContentDescription copyText, and getReferralCode shareContentText.
 */
public class ShareContentImpl implements ShareContent {
    public final Context context;
    public final String shareContentText;
    public final String shareContentUrl;
    public final String shareTwitterText;
    public final String shareFacebookText;
    public final String shareEmailBody;
    public final String linkText;
    public final String shareSmsText;
    public final String shareWhatsAppText;
    public final String copyText;
    public final String shareTitle;

    /**
     * Fields are stored unchecked, so a null argument comes back as null from its getter. shareUrl
     * is kept as shareContentUrl.
     */
    public ShareContentImpl(ContextHolder holder,
                            Context context,
                            String shareContentText,
                            String shareUrl,
                            String shareTwitterText,
                            String shareFacebookText,
                            String shareEmailBody,
                            String linkText,
                            String shareSmsText,
                            String shareWhatsAppText,
                            String copyText,
                            String shareTitle) {
        this.context = context;
        this.shareContentText = shareContentText;
        this.shareContentUrl = shareUrl;
        this.shareTwitterText = shareTwitterText;
        this.shareFacebookText = shareFacebookText;
        this.shareEmailBody = shareEmailBody;
        this.linkText = linkText;
        this.shareSmsText = shareSmsText;
        this.shareWhatsAppText = shareWhatsAppText;
        this.copyText = copyText;
        this.shareTitle = shareTitle;
    }

    @Override
    public String facebookHashtag() {
        return shareTitle;
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public String emailSubject() {
        return shareContentUrl;
    }

    @Override
    public DialogHelper createDialogHelper() {
        // Returns a new helper on each call. SharePresenter asks once and keeps it for stop().
        return new DialogHelper(context);
    }

    @Override
    public String twitterMessage() {
        return shareEmailBody;
    }

    @Override
    public String facebookImageUrl() {
        return shareSmsText;
    }

    @Override
    public String emailBody() {
        return shareTwitterText;
    }

    @Override
    public String smsBody() {
        return shareFacebookText;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return app.scheduler.SchedulerHolder.getComputationScheduler();
    }

    @Override
    public Scheduler getViewScheduler() {
        // View work is delivered on the Android main thread, and computation runs on whatever
        // SchedulerHolder supplies.
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public String facebookContentUrl() {
        return linkText;
    }

    @Override
    public String getReferralCode() {
        return shareContentText;
    }

    @Override
    public String facebookContentDescription() {
        return copyText;
    }

    @Override
    public String facebookContentTitle() {
        return shareWhatsAppText;
    }
}
