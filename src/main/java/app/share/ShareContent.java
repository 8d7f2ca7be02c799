package app.share;

import mvp.BaseErrorView;

/**
 * Share strings for each channel. Implementations also provide the inherited logger and dialog
 * helper.
 */
public interface ShareContent extends BaseErrorView {
    String getShareTitle();
    String getShareUrl();

    String getEmailBody();
    String getSmsText();
    String getTwitterText();
    String getFacebookText();
    String getWhatsAppText();

    String getLinkText();
    String getReferralCode();
    String getCopyText();
}
