package app.requesttrip

import base.BaseDialogView

interface RequestTripPresenter : BaseDialogView {
  /**
   * Pushes the initial state; the display must be assigned before calling.
   */
  fun start()
}
