/*
 * Starts a password reset only when the keyboard's editor action is Done; any other action, such
 * as Next or Go, is ignored.
 */
package com.zalsalia.rider.forgotpassword;

import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

public class ResetTriggerSubscriber extends android.support.v4.media.e_2 {
    public final ForgotPasswordPresenter presenter;

    public ResetTriggerSubscriber(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        if (((TextViewEditorActionEvent) o).actionId() == EditorInfo.IME_ACTION_DONE) {
            presenter.resetPasswordButtonPressed();
        }
    }
}
