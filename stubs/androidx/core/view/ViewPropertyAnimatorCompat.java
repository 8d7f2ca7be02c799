/*
 * Stand-in for AndroidX Core's ViewPropertyAnimatorCompat (served only as an AAR): the platform's
 * view property animation, with a listener told about the animated view.
 */
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards each call to the view's platform animator, holding the view strongly, where AndroidX
 * keeps only a weak reference.
 */
public final class ViewPropertyAnimatorCompat {
    private final View view;

    ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        view.animate().alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setDuration(long duration) {
        view.animate().setDuration(duration);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListenerAdapter listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }
}
