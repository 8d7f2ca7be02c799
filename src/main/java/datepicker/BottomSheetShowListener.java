/*
 * Expands a bottom-sheet dialog fully as soon as it is shown; one shared INSTANCE serves every
 * dialog since the listener keeps no state.
 */
package datepicker;

import android.content.DialogInterface;
import android.view.View;

import com.zalsalia.torrens.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    public final void onShow(final DialogInterface dialogInterface) {
        final boolean isBottomSheetDialog = dialogInterface instanceof com.google.android.material.bottomsheet.BottomSheetDialog;
        View view = null;
        android.app.Dialog dialog;
        if (isBottomSheetDialog) {
            dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
        } else {
            dialog = null;
        }
        if (dialog != null) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
        }
        if (view != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; dialogs of other types, or lacking
            // the design_bottom_sheet view, are left as they are.
            BottomSheetBehavior.from(view).setState(3);
        }
    }
}
