package app.booking;

import android.view.View;

import app.animation.ViewAnimationListener;

/**
 * Restores full opacity when the animation ends, whatever alpha the view had reached.
 */
public class FullAlphaListener extends ViewAnimationListener {
    @Override
    public void onAnimationEnd(View view) {
        view.setAlpha(1f);
    }
}
