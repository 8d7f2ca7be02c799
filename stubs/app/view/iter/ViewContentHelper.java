/* Stand-in for AndroidX Core's ViewCompat content call (served only as an AAR): offers content to a view. */
package app.view.iter;

import android.view.ContentInfo;
import android.view.View;

public final class ViewContentHelper {
    /** What the view's receiver leaves over, or null when it took everything. */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfo remaining = view.performReceiveContent(payload.toContentInfo());
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
