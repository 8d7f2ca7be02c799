/*
 * Stand-in for Material's Snackbar (Material is served only as an AAR): a short message shown at
 * the foot of the screen the view is in, for a while or until dismissed.
 */
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ViewGroup parent;
    private final TextView message;
    private final int duration;
    private final Runnable dismissal = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        this.message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        message.setBackgroundColor(0xFF323232);
        message.setPadding(48, 32, 48, 32);
    }

    /** A bar over the content of the screen the view is in. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View root = view.getRootView().findViewById(android.R.id.content);
        ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root
                : view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        return new Snackbar(parent, text, duration);
    }

    public void show() {
        if (isShown()) {
            return;
        }
        parent.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            MAIN.postDelayed(dismissal, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public boolean isShown() {
        return message.getParent() != null;
    }

    public void dismiss() {
        MAIN.removeCallbacks(dismissal);
        if (isShown()) {
            parent.removeView(message);
        }
    }
}
