package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import addresspicker.SwitchClickListener;

import com.zalsalia.torrens.R;

/**
 * The full-screen dialog the login screen shows the first time it appears; its close button
 * dismisses it.
 */
public class ConfirmationDialog extends DialogFragment {
    public static final String TAG = ConfirmationDialog.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        view.findViewById(R.id.close_button).setOnClickListener(new SwitchClickListener(this, 5));
        return view;
    }
}
