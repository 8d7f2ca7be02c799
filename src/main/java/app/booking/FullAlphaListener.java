/*
 * Restores a view to full opacity when an animation on it ends, whatever alpha value it animated
 * to.
 */
package app.booking;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FullAlphaListener extends ViewPropertyAnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(View view) {
        view.setAlpha(1f);
    }
}
