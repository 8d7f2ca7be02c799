package app.requesttrip

import mvp.BaseView

/**
 * Contract the presenter drives; each call updates the hosting screen's widgets.
 */
interface RequestTripView : BaseView {

  fun updatePickUpIcon()

  fun updateDropOffIcon()

  fun setInputHints()

  fun setConfirmButtonEnabled(enabled: Boolean)

  // When the user has not yet interacted with the screen (initial state)
  fun showInitialLayout()

  fun bindListeners()
}
