/*
 * One-shot layout listener that runs after the slide-up menu is measured. It shrinks the menu's
 * height by the trip alert bar and two large content margins, then requests a new layout.
 */
package journey;

import android.view.ViewTreeObserver;

import app.rider.support.DimenUtils;

import com.zalsalia.rider.dynamicjourney.DynamicJourneyFragment;

public class SlideMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DynamicJourneyFragment fragment;

    public SlideMenuLayoutListener(DynamicJourneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onGlobalLayout() {
        // Removed first because changing the height triggers another layout pass, which would
        // otherwise shrink the menu again each time.
        fragment.m_slideUpMenu.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int layoutHeight = fragment.m_slideUpMenu.getMeasuredHeight();
        int alertBarHeight = DimenUtils.getPixelDimen(fragment.getContext(), com.zalsalia.torrens.R.dimen.trip_alert_height);
        int verticalPaddings = 2 * DimenUtils.getPixelDimen(fragment.getContext(),  com.zalsalia.torrens.R.dimen.content_margin_large);
        // Example: measured 1200 px, alert 100 px and margins of 2 × 24 px give 1052 px.
        fragment.m_slideUpMenu.getLayoutParams().height = layoutHeight - alertBarHeight - verticalPaddings;
        fragment.m_slideUpMenu.requestLayout();
    }
}
