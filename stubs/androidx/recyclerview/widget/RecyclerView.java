/*
 * Stand-in for AndroidX RecyclerView (served only as an AAR): a scrolling list that creates and
 * binds one view holder per adapter item and lays them out in a line, as its LinearLayoutManager
 * says. It does not recycle: every item has its own view.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out as a LinearLayout. The orientation comes from a LinearLayoutManager, but its
 * reverseLayout flag is ignored, unlike AndroidX, which then lays items out from the end.
 * Decoration offsets are added to each item's margins once per rebuild, not at each layout pass.
 * Ranged insert and remove notices rebuild every item, just as notifyDataSetChanged does. The list
 * does not scroll by itself, so scrollToPosition only asks a scrolling parent to show the item.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // A layout may name the layout manager (app:layoutManager), which is then made here.
        String manager = attrs == null ? null
                : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager");
        if (manager != null) {
            try {
                setLayoutManager((LayoutManager) Class.forName(manager).getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not make the layout manager " + manager, e);
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** Brings the item's view into the scrolling parent's view, where there is one. */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < getChildCount()) {
            View child = getChildAt(position);
            child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight()), true);
        }
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Creates and binds a holder for each item, in order, with the decorations' offsets. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = position;
            holder.owner = this;
            holders.add(holder);
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            LayoutParams params = given == null
                    ? new LayoutParams(getOrientation() == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                            getOrientation() == VERTICAL ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT)
                    : new LayoutParams(given);
            addView(holder.itemView, params);
            adapter.onBindViewHolder(holder, position);
        }
        for (ViewHolder holder : holders) {
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect outRect = new Rect();
                decoration.getItemOffsets(outRect, holder.itemView, this, state);
                offsets.left += outRect.left;
                offsets.top += outRect.top;
                offsets.right += outRect.right;
                offsets.bottom += outRect.bottom;
            }
            LayoutParams params = (LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                    params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
        }
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** What the list knows of itself while it lays out and draws. */
    public static class State {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) {
                ViewHolder holder = view.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    onBindViewHolder((VH) holder, position);
                } else {
                    view.rebuild();
                }
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
