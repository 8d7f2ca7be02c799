/*
 * Decides, for each camera position it receives, whether the camera target lies in the service
 * area held in the feature listener's state, and updates that listener's view to match. Nothing
 * happens while the controller has no feature listener. The test runs in three stages: the blob's
 * visibility bounds, then its visible-area polygons, then its holes. A point that passes all three
 * makes the view show its no-connection state, and any other outcome hides the info window.
 * Exceptions thrown inside the test are logged rather than rethrown.
 */
package app.map;

import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobHole;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;

import app.booking.BookingDisplay;
import app.booking.PickupPresenter;
import app.rider.support.ErrorLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class CheckServiceAreaBreach implements rx.functions.Action1 {
    public final GoogleMapController map;

    public CheckServiceAreaBreach(GoogleMapController googleMapController) {
        this.map = googleMapController;
    }

    @Override
    public void call(Object obj) {
        CameraPosition cameraPosition = (CameraPosition) obj;
        Objects.requireNonNull(map);
        GoogleMapController googleMapController = map;
        LatLng latLng = cameraPosition.target;
        MapEventListener.MapFeatureListener mapFeatureListener = googleMapController.featureListener;
        if (mapFeatureListener != null) {
            // The feature listener must be a PickupPresenter. The cast sits outside the try, so a
            // ClassCastException goes to the caller instead of being logged.
            PickupPresenter pickupPresenter = (PickupPresenter) mapFeatureListener;
            try {
                ServiceAreaBlob blob = pickupPresenter.state.serviceAreaBlob;
                // With no blob, all three stages pass by default: insideBounds and
                // insideVisibleArea stay true and insideHole stays false, so a null blob leads to
                // showNoConnection.
                boolean insideBounds = true;
                if (blob != null) {
                    LatLngBounds visibilityBounds = blob.getVisibilityBounds();
                    if (visibilityBounds != null) {
                        apicommon.Preconditions.checkNotNull(latLng, "point must not be null.");
                        insideBounds = visibilityBounds.contains(latLng);
                    } else {
                        // A blob without visibility bounds counts as outside, so the view hides
                        // the info window.
                        insideBounds = false;
                    }
                }
                // The target is inside the service area when it lies within the bounds,
                // inside one of the visible areas and outside every hole.
                if (insideBounds) {
                    boolean insideVisibleArea = true;
                    if (blob != null) {
                        List<List<LatLng>> visibleAreas = blob.getVisibleAreas();
                        // A null or empty list of visible areas also counts as outside. Otherwise
                        // the loop stops at the first polygon that contains the target, and
                        // running out of polygons sets the flag to false.
                        if (visibleAreas == null || blob.getVisibleAreas().isEmpty()) {
                            insideVisibleArea = false;
                        } else {
                            Iterator<List<LatLng>> it = visibleAreas.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    insideVisibleArea = false;
                                    break;
                                } else if (PolyUtil.containsLocation(latLng, it.next(), false)) {
                                    break;
                                }
                            }
                        }
                    }
                    if (insideVisibleArea) {
                        boolean insideHole = false;
                        if (blob != null) {
                            List<ServiceAreaBlobHole> holes = blob.getHoles();
                            if (holes != null && !blob.getHoles().isEmpty()) {
                                Iterator<ServiceAreaBlobHole> holeIterator = holes.iterator();
                                while (holeIterator.hasNext()) {
                                    // A target inside any one hole is enough to fail the check. A
                                    // null or empty hole list means there are no holes.
                                    if (PolyUtil.containsLocation(latLng, holeIterator.next().getPoints(), false)) {
                                        insideHole = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!insideHole) {
                            pickupPresenter.view.showNoConnection();
                            return;
                        }
                    }
                }
                ((BookingDisplay) pickupPresenter.view).hideInfoWindow(true);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.logError("w",
                        new StringBuilder("checkBreakingServiceArea(): ").append(e.getMessage())
                        .toString());
            }
        }
    }
}
