/*
 * Stand-in for AndroidX ViewPager's PagerAdapter (served only as an AAR): makes the pages a pager
 * shows.
 */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerAdapter {
    final List<ViewPager> pagers = new ArrayList<>();

    public abstract int getCount();

    /** Puts the page's view into the container and gives the object that stands for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public void notifyDataSetChanged() {
        for (ViewPager pager : new ArrayList<>(pagers)) {
            pager.populate();
        }
    }
}
