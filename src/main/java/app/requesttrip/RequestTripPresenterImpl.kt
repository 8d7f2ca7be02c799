package app.requesttrip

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
    // showInitialLayout() below calls setConfirmEnabled(true), so the last call wins.
    display.setConfirmEnabled(false)
    display.showInitialLayout()
  }

  override fun stop() {
  }

}
