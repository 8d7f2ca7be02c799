/*
 * Stand-in for Material's ChipGroup (Material is served only as an AAR): chips in a row of which
 * one at most is checked; the listener hears which.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {
    /** Told which chip is checked, or View.NO_ID when none is. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ChipGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    private int checkedId = View.NO_ID;

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedChipId() {
        return checkedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Chip) {
            ((Chip) child).setOnCheckedChangeListener(this::onChipChecked);
        }
    }

    private void onChipChecked(CompoundButton chip, boolean checked) {
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != chip && other instanceof Chip && ((Chip) other).isChecked()) {
                    ((Chip) other).setChecked(false);
                }
            }
            checkedId = chip.getId();
        } else if (chip.getId() == checkedId) {
            checkedId = View.NO_ID;
        } else {
            return;
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checkedId);
        }
    }
}
