package app.share;

import base.BaseDialogView;

/**
 * Declares nothing beyond BaseDialogView. SharePresenter implements it.
 */
public interface ShareInteractor extends BaseDialogView {

}
