/*
 * Stand-in for Material's BottomSheetBehavior (Material is served only as an AAR): the state of a
 * bottom sheet view, kept with the view. Expanded and half-expanded sheets show whole, collapsed
 * ones show their peek height, hidden ones are gone; callbacks hear each change. The sheet does not
 * slide.
 */
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    /** Told when the sheet's state changes or it slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /** The callbacks, in the order they were added. */
    public final List<BottomSheetCallback> Q = new ArrayList<>();
    private final V view;
    private int state = STATE_COLLAPSED;
    private int peekHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean hideable;
    private boolean fitToContents = true;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    /** The behaviour of the view, made the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        Object tag = view.getTag(com.zalsalia.torrens.R.id.design_bottom_sheet);
        if (tag instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior<V>) tag;
        }
        BottomSheetBehavior<V> behavior = new BottomSheetBehavior<>(view);
        view.setTag(com.zalsalia.torrens.R.id.design_bottom_sheet, behavior);
        return behavior;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == STATE_HIDDEN && !hideable) {
            return;
        }
        this.state = state;
        apply();
        for (BottomSheetCallback callback : new ArrayList<>(Q)) {
            callback.onStateChanged(view, state);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        apply();
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == STATE_HIDDEN) {
            setState(STATE_COLLAPSED);
        }
    }

    public void setFitToContents(boolean fitToContents) {
        this.fitToContents = fitToContents;
    }

    /** Replaces every callback with this one. */
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        Q.clear();
        if (callback != null) {
            Q.add(callback);
        }
    }

    private void apply() {
        view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        int height = view.getHeight();
        boolean peeking = state == STATE_COLLAPSED && peekHeight >= 0 && height > peekHeight;
        view.setTranslationY(peeking ? height - peekHeight : 0f);
    }
}
