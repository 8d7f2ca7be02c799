package interactor

import app.requesttrip.RequestTripInteractor

/** The request-trip panel's interactor, as the panel creates it. */
class RequestTripInteractorImpl : RequestTripInteractor
