/*
 * Stand-in for Material's BottomSheetDialog (Material is served only as an AAR): a dialog whose
 * content sits in a bottom sheet container (R.id.design_bottom_sheet) at the foot of the window.
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetDialog extends Dialog {
    private final FrameLayout sheet;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        FrameLayout root = new FrameLayout(context);
        sheet = new FrameLayout(context);
        sheet.setId(com.zalsalia.torrens.R.id.design_bottom_sheet);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.setContentView(root);
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheet, false));
    }
}
