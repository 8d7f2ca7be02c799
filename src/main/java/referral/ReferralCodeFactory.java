package referral;

import app.share.ContextHolder;

/** The rider's referral code the share texts carry. */
public final class ReferralCodeFactory {
    private ReferralCodeFactory() {
    }

    public static String provideReferralCode(ContextHolder holder) {
        return holder.shareTitle;
    }
}
