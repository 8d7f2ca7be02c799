package com.zalsalia.rider.changepassword;

import workflow.WorkflowState;

public class TokenErrorListener extends android.support.v4.media.e_2
{
    public final ChangePasswordPresenter presenter;

    public TokenErrorListener(final ChangePasswordPresenter presenter)
    {
        this.presenter = presenter;
    }

    /**
     * Calls save again only when the WorkflowState code is 6; all other codes are ignored.
     */
    @Override
    public void S(Object o) {
        if(((WorkflowState) o).code == 6)
        {
            this.presenter.onSaveButtonPressed();
        }
    }
}
