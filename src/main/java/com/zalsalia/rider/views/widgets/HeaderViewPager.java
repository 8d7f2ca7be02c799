/*
 * ViewPager that keeps a second ViewPager at the same scroll offset, in both directions.
 * onPageScrolled pushes this pager's scrollX to the sibling. setSiblingViewPager registers a
 * listener on the sibling that pushes its scrollX back. When a scroll settles on a page, shown by
 * a zero pixel offset, the other pager's current item is set to match.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Viewpager whose scrolling is kept in sync with a sibling viewpager
 */
public class HeaderViewPager extends ViewPager
{
  public OnPageChangeListener siblingPageListener;
  public ViewPager siblingViewPager;

  public HeaderViewPager(Context context)
  {
    this(context, null);
  }

  public HeaderViewPager(Context context, AttributeSet attr)
  {
    super(context, attr);
  }

  /**
   * Scrolls the sibling viewpager along with this one
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    if (siblingViewPager != null)
    {
      // Copies the raw pixel offset, so the pages line up only when both pagers have pages of the
      // same width.
      siblingViewPager.scrollTo(getScrollX(), 0);
      if (positionOffsetPixels == 0)
      {
        siblingViewPager.setCurrentItem(position);
      }
    }
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  /**
   * Sets a sibling viewpager to which the viewpager scrolling will be synchronized
   *
   * @param v viewPager
   */
  public void setSiblingViewPager(ViewPager v)
  {
    // Removes the old listener before switching, so the previous sibling stops driving this pager;
    // passing null simply detaches.
    if (siblingViewPager != null)
    {
      if (siblingPageListener != null)
      {
        siblingViewPager.removeOnPageChangeListener(siblingPageListener);
        siblingPageListener = null;
      }
    }
    siblingViewPager = v;
    if (siblingViewPager != null)
    {
      siblingViewPager.addOnPageChangeListener(
          siblingPageListener = new SimpleOnPageChangeListener()
          {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
              // siblingViewPager is read at call time, so once it is null the listener does
              // nothing even if it is still invoked.
              if (siblingViewPager != null)
              {
                scrollTo(siblingViewPager.getScrollX(), 0);
                if (positionOffsetPixels == 0)
                {
                  setCurrentItem(position);
                }
              }
            }

          });
    }
  }
}
