package app.booking;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** Shows the map pointer's info window as its fade-in starts. */
public class InfoWindowAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    @Override
    public void onAnimationStart(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
