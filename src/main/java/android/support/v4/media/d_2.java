package android.support.v4.media;

import app.rider.support.ErrorLogger;

/** Breadcrumb helper the promo presenter was compiled against. */
public final class d_2 {
    private d_2() {
    }

    /** Leaves the breadcrumb built from the started text, the flag and the closing text. */
    public static void c(StringBuilder builder, boolean flag, String suffix, ErrorLogger logger, String tag) {
        logger.leaveBreadcrumb(tag, builder.append(flag).append(suffix).toString());
    }
}
