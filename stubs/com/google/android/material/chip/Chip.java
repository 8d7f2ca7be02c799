/*
 * Stand-in for Material's Chip (Material is served only as an AAR): a checkable label with a
 * background colour.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipBackgroundColor(ColorStateList color) {
        setBackgroundTintList(color);
    }
}
