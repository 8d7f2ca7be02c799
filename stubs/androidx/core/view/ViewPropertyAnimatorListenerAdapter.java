/*
 * Stand-in for AndroidX Core's ViewPropertyAnimatorListenerAdapter (served only as an AAR): a view
 * animation listener whose callbacks do nothing unless overridden.
 */
package androidx.core.view;

import android.view.View;

public class ViewPropertyAnimatorListenerAdapter {
    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
