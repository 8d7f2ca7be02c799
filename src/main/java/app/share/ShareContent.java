/*
 * Contract for the share texts, links and referral code a share screen shows, on top of what
 * BaseErrorView requires.
 */
package app.share;

import mvp.BaseErrorView;

public interface ShareContent extends BaseErrorView {
    String facebookHashtag();
    String emailSubject();

    String twitterMessage();
    String facebookImageUrl();
    String emailBody();
    String smsBody();
    String facebookContentTitle();

    String facebookContentUrl();
    String getReferralCode();
    String facebookContentDescription();
}
