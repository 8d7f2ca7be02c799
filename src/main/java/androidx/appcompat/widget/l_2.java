package androidx.appcompat.widget;

import app.rider.support.ErrorLogger;

/**
 * Leaves a breadcrumb made of a text, a value and a closing text.
 */
public final class l_2 {
    private l_2() {
    }

    public static void b(String prefix, Object value, String suffix, ErrorLogger logger, String tag) {
        logger.leaveBreadcrumb(tag, prefix + value + suffix);
    }
}
