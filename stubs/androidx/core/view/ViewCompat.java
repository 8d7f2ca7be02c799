/* Stand-in for AndroidX Core's ViewCompat (served only as an AAR): a view's property animator. */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }
}
