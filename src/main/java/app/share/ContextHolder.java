/*
 * Immutable holder pairing an Android Context with share title and description texts.
 * provideContext just reads the context back and fails with NullPointerException on a null holder.
 */
package app.share;

import android.content.Context;

public class ContextHolder {
    public final Context context;
    public final String shareTitle;
    public final String shareDescription;

    /** The context the share texts are read from. */
    public static Context provideContext(ContextHolder holder) {
        return holder.context;
    }

    public ContextHolder(Context context, String shareTitle, String shareDescription) {
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }
}
