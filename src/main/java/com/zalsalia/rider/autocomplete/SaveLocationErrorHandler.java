/*
 * Error callback for saving a named location. It casts the incoming object to Throwable and
 * reports a warning through the presenter's logger, with a message built from the location name
 * and the error's message.
 */
package com.zalsalia.rider.autocomplete;


public class SaveLocationErrorHandler implements rx.functions.Action1 {
  public final AutocompleteDebouncedPresenter presenter;
  public final String locationName;

  public SaveLocationErrorHandler(AutocompleteDebouncedPresenter presenter, String locationName) {
    this.presenter = presenter;
    this.locationName = locationName;
  }

  @Override public void call(Object obj) {
    // Any argument that is not a Throwable makes this cast throw ClassCastException.
    Throwable error = (Throwable) obj;

    StringBuilder msg = new StringBuilder();

    msg.append("Failed to save location");
    msg.append(" [").append(this.locationName).append("] ");
    // A null error message is appended as the text "null".
    msg.append(error.getMessage());

    presenter.logger.reportWarning("b0", msg.toString(), error);
  }
}
