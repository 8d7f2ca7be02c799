/*
 * Presenter contract for the request-trip panel, restating start from BaseDialogView.
 */
package app.requesttrip

import mvp.BaseDialogView

interface RequestTripPresenter : BaseDialogView {
  override fun start()
}
