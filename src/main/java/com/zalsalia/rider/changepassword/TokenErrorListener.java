/*
 * Listens for editor actions and calls onSaveButtonPressed on the presenter only when the action
 * id equals 6; any other action id is ignored.
 */
package com.zalsalia.rider.changepassword;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

public class TokenErrorListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public TokenErrorListener(final ChangePasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void S(Object o) {
        if(((TextViewEditorActionEvent) o).actionId() == 6)
        {
            this.presenter.onSaveButtonPressed();
        }
    }
}
