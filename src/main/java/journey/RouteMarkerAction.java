/*
 * Side-effect step in the presenter's route stream: when the emitted geometry has a route, it adds
 * the marker from createDestinationMarker, placed at the journey origin's coordinates, under
 * marker id StringIds.get(1).
 */
package journey;

import rx.functions.Action1;

import geometry.RouteGeometry;

import app.map.GoogleMapController;

import strings.StringIds;

public class RouteMarkerAction implements Action1 {
  public final JourneyPresenter presenter;

  public RouteMarkerAction(JourneyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object o) {
    if (((RouteGeometry) o).hasRoute()) {
      ((GoogleMapController) presenter.mapView).addMarker(StringIds.get(1),
          presenter.repository.createDestinationMarker(
              presenter.viewModel.journey.getOrigin().getLatLng()));
    }
  }
}
