/*
 * Adds nothing to BaseDialogView; it is the type SharePresenter implements.
 */
package app.share;

import mvp.BaseDialogView;

public interface ShareInteractor extends BaseDialogView {

}
