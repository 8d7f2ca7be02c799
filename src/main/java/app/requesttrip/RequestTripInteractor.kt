package app.requesttrip

/**
 * The request-trip panel's source of data. The panel's presenter only sets up the display, so it
 * asks nothing of it yet.
 */
interface RequestTripInteractor
