/*
 * Binds the change-password layout. The three password inputs are looked up by id and cast into
 * the fragment's fields. The save button is kept only as a view and gets a debounced listener that
 * calls saveButtonPressed. unbind clears the fields and that listener, and a second call throws
 * IllegalStateException.
 */
package com.zalsalia.rider.changepassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    public ChangePasswordFragment target;

    /**
     * The save button has no field in the fragment; this reference exists only so that unbind can
     * remove its listener.
     */
    public View saveButtonView;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        target.m_currentPasswordInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,R.id.current_password_input
        , "field 'm_currentPasswordInput'")
        , R.id.current_password_input, "field 'm_currentPasswordInput'" , EditText.class);
        target.m_newPasswordInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,R.id.new_password_input
        , "field 'm_newPasswordInput'")
        , R.id.new_password_input, "field 'm_newPasswordInput'" , EditText.class);
        target.m_confirmPasswordInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,R.id.confirm_password_input
        , "field 'm_confirmPasswordInput'")
        , R.id.confirm_password_input, "field 'm_confirmPasswordInput'" , EditText.class);

        View view;
        // Only a method is bound to this id, so the description names no field.
        view = ViewBindingUtils.findRequiredView(source, R.id.save_btn, "method 'saveButtonPressed'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.saveButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the null check above catches any repeated unbind.
        this.target = null;

        target.m_currentPasswordInput = null;
        target.m_newPasswordInput = null;
        target.m_confirmPasswordInput = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
