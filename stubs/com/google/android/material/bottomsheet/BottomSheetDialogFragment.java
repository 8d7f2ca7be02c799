/*
 * Stand-in for Material's BottomSheetDialogFragment (Material is served only as an AAR): a dialog
 * fragment shown in a BottomSheetDialog.
 */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
