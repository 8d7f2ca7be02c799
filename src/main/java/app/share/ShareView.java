package app.share;

/** The share screen as its presenter shows the referral code on it. */
public interface ShareView {
}
