/*
 * Lets a camera change through only when the map has loaded, the user has interacted with it and
 * the camera is no longer moving. The position passed in is never read.
 */
package app.ride;

import app.map.GoogleMapController;

import rx.functions.Func1;

public class CameraReadyFilter implements Func1 {

	public final TripListPresenter presenter;

	public CameraReadyFilter(
			TripListPresenter presenter) {
	  this.presenter = presenter;
	}

    @Override
    public Object call(final Object cameraPosition) {
      GoogleMapController mapPresenter = (GoogleMapController) presenter.mapPresenter;
      return mapPresenter.mapLoaded && mapPresenter.userInteracted
          && !mapPresenter.cameraMoving;
  }
}
