/*
 * Draws a border frame and row dividers around the search list, and adds space below type-2 rows.
 * Location-shortcut rows split the list into sections: isHeaderAt() spots them, and together with
 * isLastInSection() it decides which edges of a row's frame are drawn. For each visible child,
 * onDraw() clips away an inner rectangle and draws the border drawable over the child's bounds, so
 * only the uncovered strips show. It then draws the section divider under rows that do not close a
 * section.
 */
package com.zalsalia.rider.autocomplete;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.torrens.R;

import androidx.core.content.ContextCompat;

public class AutocompleteItemDecoration extends RecyclerView.ItemDecoration {

  public final AutocompleteAdapter adapter;
  public final int dividerHeight;
  public final int marginStart;
  public final int marginEnd;
  public final Drawable sectionDivider;
  public final Drawable borderDrawable;

  public AutocompleteItemDecoration(Context context, AutocompleteAdapter adapter) {
    this.adapter = adapter;
    sectionDivider = ContextCompat.getDrawable(context, R.drawable.shape_bg_white3_size_xxxsmall);
    borderDrawable = ContextCompat.getDrawable(context, R.drawable.border_white3);

    Resources res = context.getResources();
    marginStart = res.getDimensionPixelOffset(R.dimen.content_margin_large);
    marginEnd = res.getDimensionPixelOffset(R.dimen.content_margin_large);
    dividerHeight = sectionDivider.getIntrinsicHeight();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view,
                             RecyclerView parent,
                             RecyclerView.State state) {
    int itemPosition = parent.getChildAdapterPosition(view);
    AutocompleteListItem item = adapter.getItem(itemPosition);

    // Type-2 rows, such as NO_RESULTS_ITEM, get marginStart of extra space below them.
    if (2 == item.getType()) {
      outRect.bottom = marginStart;
    }
  }

  @Override
  public void onDraw(Canvas c,
                   RecyclerView parent,
                   RecyclerView.State state) {
    int childCount = parent.getChildCount();
    int borderRight = parent.getWidth();

    for (int childIndex = 0; childIndex < childCount; childIndex++) {
      View child = parent.getChildAt(childIndex);
      RecyclerView.LayoutParams params =
          (RecyclerView.LayoutParams) child.getLayoutParams();

      int left = child.getLeft() + params.leftMargin;
      int top = child.getTop() + params.topMargin;
      int right = child.getRight() + params.rightMargin;
      int bottom = child.getBottom() + params.bottomMargin;

      Rect childRect = new Rect(left, top, right, bottom);

      int itemPosition = parent.getChildAdapterPosition(child);
      AutocompleteListItem addressItem = adapter.getItem(itemPosition);

      boolean topEdge = itemPosition == 0 ||
          (!addressItem.isLocationShortcut() && isHeaderAt(itemPosition - 1));

      // A row that opens a section moves the clip's top edge dividerHeight below the row top, so a
      // top border strip shows; any other row moves it above the row, so no top strip appears.
      top = topEdge ? childRect.top + dividerHeight : childRect.top - dividerHeight;
      // A row that closes a section likewise exposes a bottom strip dividerHeight tall.
      bottom = isLastInSection(addressItem, itemPosition) ?
          childRect.bottom - dividerHeight : childRect.bottom;

      // Example with dividerHeight 2, width 1080 and a row from 100 to 200: a middle row clips
      // (2,98,1078,200), leaving only the 2-pixel side strips; a row that both opens and closes
      // its section clips (2,102,1078,198), leaving a full frame.
      Rect emptyRect =
          new Rect(dividerHeight, top, parent.getWidth() - dividerHeight, bottom);

      c.save();
      // DIFFERENCE lets drawing happen only outside emptyRect; save and restore confine this clip
      // to the one border.
      c.clipRect(emptyRect, Region.Op.DIFFERENCE);
      borderDrawable.setBounds(0, childRect.top, borderRight, childRect.bottom);
      borderDrawable.draw(c);
      c.restore();

      // Rows inside a section get a divider along their bottom edge, running from marginEnd to
      // dividerHeight short of the right side.
      if (!isLastInSection(addressItem, itemPosition)) {
        sectionDivider.setBounds(
            new Rect(marginEnd, childRect.bottom - sectionDivider.getIntrinsicHeight(),
                parent.getWidth() - dividerHeight, childRect.bottom));
        sectionDivider.draw(c);
      }
    }
  }

  /**
   * The last adapter row always closes a section; before that, only a shortcut row whose next row
   * is not a shortcut closes one.
   */
  public final boolean isLastInSection(AutocompleteListItem item, int itemPosition) {
    return itemPosition == adapter.getItemCount() - 1 ||
        (item.isLocationShortcut() && !isHeaderAt(itemPosition + 1));
  }

  /**
   * Out-of-range positions, such as -1 above the first row, count as no shortcut, so callers can
   * check neighbours without bounds tests.
   */
  public final boolean isHeaderAt(int position) {
    return position >= 0 && position < adapter.getItemCount() &&
        adapter.items.get(position).isLocationShortcut();
  }
}
