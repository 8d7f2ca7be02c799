/*
 * Stand-in for AndroidX ViewPager (served only as an AAR): shows one page of its adapter at a time
 * and moves between them when told to; pages do not swipe.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** Told when the shown page changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;
    private int currentPagePosition;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.pagers.remove(this);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.pagers.add(this);
        }
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** A listener that does nothing until a subclass says otherwise. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** The pager has scrolled to the position and offset (a settled page has none); listeners are told. */
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == currentItem && currentPage != null) {
            return;
        }
        currentItem = target;
        populate();
        onPageScrolled(currentItem, 0f, 0);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(currentItem);
        }
    }

    /** Moves a page back for FOCUS_LEFT and on for FOCUS_RIGHT; true when the page changed. */
    public boolean arrowScroll(int direction) {
        int before = currentItem;
        if (direction == View.FOCUS_LEFT) {
            setCurrentItem(currentItem - 1);
        } else if (direction == View.FOCUS_RIGHT) {
            setCurrentItem(currentItem + 1);
        }
        return currentItem != before;
    }

    /** Shows the current page, made afresh by the adapter. */
    void populate() {
        if (currentPage != null && adapter != null) {
            adapter.destroyItem(this, currentPagePosition, currentPage);
        }
        removeAllViews();
        currentPage = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentItem = Math.min(currentItem, adapter.getCount() - 1);
        currentPage = adapter.instantiateItem(this, currentItem);
        currentPagePosition = currentItem;
    }
}
