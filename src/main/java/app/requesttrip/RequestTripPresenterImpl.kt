package app.requesttrip

import android.os.Bundle

/**
 * Puts the request trip display into its initial state.
 */
class RequestTripPresenterImpl(
  private val interactor: RequestTripInteractor
) : RequestTripPresenter {

  /**
   * Must be assigned before start(); reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var display: RequestTripView

  override fun start() {
    // Initial state
    display.setInputHints()
    display.bindListeners()
    display.updatePickUpIcon()
    display.updateDropOffIcon()
    // showInitialLayout() below calls setConfirmButtonEnabled(true), so the last call wins.
    display.setConfirmButtonEnabled(false)
    display.showInitialLayout()
  }

  override fun stop() {
  }

  override fun saveState(outState: Bundle?) {
    // The panel's state lives in the find-trips screen; nothing is kept here.
  }

}
