/*
 * Supplies the journey map with network results and map options that are ready to add. Service
 * requests and journeys come from RestClient.INSTANCE and walking routes come from HereMapClient,
 * all returned as rx Observables. Each marker builder loads a drawable into a bitmap sized by a
 * dimension resource, sets M1, y and E1, wraps the bitmap with BitmapDescriptorFactory into x and
 * sets the position. The circle and rectangle markers also put the pickup or dropoff name from the
 * view model's first offering into d. Every resource lookup goes through the view's context.
 */
package app.ride;

import android.graphics.Bitmap;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.network.HereMapClient;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.ServiceRequestsPayload;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import app.rider.support.AppPreferences;
import app.rider.support.DrawableBitmaps;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import androidx.core.content.ContextCompat;
import device.ApiUtils;
import directions.DirectionsResponse;
import faces.FaceIconResolver;

import java.util.Arrays;

public class DefaultJourneyMapDataSource implements JourneyMapDataSource {
    public final JourneyView view;
    /**
     * Both dotted line sizes are read once here, in pixels, since Resources.getDimension converts
     * the dimension for the screen density.
     */
    public final float dottedLineWidth;
    public final float dottedLineGap;

    public DefaultJourneyMapDataSource(JourneyView view) {
        this.view = view;
        this.dottedLineWidth = view.getContext2().getResources().getDimension(R.dimen.dynamic_journey_map_dotted_line_width);
        this.dottedLineGap = view.getContext2().getResources().getDimension(R.dimen.dynamic_journey_map_dotted_line_gap_length);
    }

    @Override
    public rx.Observable<ServiceRequests> createServiceRequest(String vehicleTypeID, ServiceRequestsPayload payload) {
        return RestClient.INSTANCE.createServiceRequest(vehicleTypeID, payload);
    }

    @Override
    public boolean isLocationEnabled() {
        return ApiUtils.isLocationEnabled(view.getContext2());
    }

    @Override
    public rx.Observable<Journey> getJourney(String id) {
        return RestClient.INSTANCE.getJourney(id);
    }

    @Override
    public rx.Observable<ServiceRequests> getServiceRequest(String id) {
        return RestClient.INSTANCE.getServiceRequest(id);
    }


    @Override
    public MarkerOptions createPickupMarker(LatLng latLng) {
        // The pickup icon follows the primary user face stored in AppPreferences, which
        // FaceIconResolver maps to a drawable.
        final AppPreferences appPreferences = AppPreferences.getInstance(view.getContext2());
        Bitmap icon = DrawableBitmaps.createBitmapFromResource(view.getContext2(), FaceIconResolver.getIconRes(appPreferences.getPrimaryUserFace()),
                R.dimen.dynamic_journey_map_trip_booking_circle_marker_size, R.dimen.dynamic_journey_map_trip_booking_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        // M1 is 2.0 for the pickup and pin markers and 1.0 for the circle and rectangle markers,
        // while y and E1 are 0.5 in all four.
        options.M1 = 2.0f;
        options.y = 0.5f;
        options.E1 = 0.5f;
        options.x = BitmapDescriptorFactory.fromBitmap(icon);
        options.position(latLng);
        return options;
    }

    @Override
    public MarkerOptions createCircleMarker(LatLng latLng) {
        Bitmap icon = DrawableBitmaps.createBitmapFromResource(view.getContext2(), R.drawable.shape_circle_bg_theme_size_large,
                R.dimen.dynamic_journey_map_circle_marker_size, R.dimen.dynamic_journey_map_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 1.0f;
        options.y = 0.5f;
        options.E1 = 0.5f;
        // This throws NullPointerException if firstOffering() or getPickup() returns null at the
        // time the marker is built.
        options.d = view.getViewModel().firstOffering().getPickup().getName();
        options.x = BitmapDescriptorFactory.fromBitmap(icon);
        options.position(latLng);
        return options;
    }

    @Override
    public MarkerOptions createPinMarker(LatLng latLng) {
        // Uses the same square size dimension as the pickup marker, with a pin drawable in place
        // of the face icon.
        Bitmap icon = DrawableBitmaps.createBitmapFromResource(view.getContext2(), R.drawable.ic_map_pin,
                R.dimen.dynamic_journey_map_trip_booking_circle_marker_size, R.dimen.dynamic_journey_map_trip_booking_circle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 2.0f;
        options.y = 0.5f;
        options.E1 = 0.5f;
        options.x = BitmapDescriptorFactory.fromBitmap(icon);
        options.position(latLng);
        return options;
    }

    @Override
    public rx.Observable<DirectionsResponse> getWalkingRoute(LatLng from, LatLng to) {
        // Only walking directions go to HereMapClient; every other request here goes to
        // RestClient.
        return HereMapClient.getInstance().getWalkingDirections(from, to);
    }

    @Override
    public MarkerOptions createRectangleMarker(LatLng latLng) {
        // The rectangle marker has its own size dimension, applied to width and height alike.
        Bitmap icon = DrawableBitmaps.createBitmapFromResource(view.getContext2(), R.drawable.shape_bg_theme_size_medium,
                R.dimen.dynamic_journey_map_rectangle_marker_size, R.dimen.dynamic_journey_map_rectangle_marker_size);
        MarkerOptions options = new MarkerOptions();
        options.M1 = 1.0f;
        options.y = 0.5f;
        options.E1 = 0.5f;
        // This throws NullPointerException if firstOffering() or getDropoff() returns null at
        // the time the marker is built.
        options.d = view.getViewModel().firstOffering().getDropoff().getName();
        options.x = BitmapDescriptorFactory.fromBitmap(icon);
        options.position(latLng);
        return options;
    }

    @Override
    public PolylineOptions createRoutePolyline() {
        PolylineOptions options = new PolylineOptions();
        options.E1 = false;
        // d takes the pixel width read in the constructor, and q gets the theme colour that
        // ContextCompat resolves to an int.
        options.d = dottedLineWidth;
        options.q = ContextCompat.getColor(view.getContext2(), R.color.primary_theme);
        // A dot followed by a gap of dottedLineGap pixels, repeated along the line, draws the
        // route as a dotted line.
        options.J1 = Arrays.asList(new PatternItem[]{new Dot(), new Gap(dottedLineGap)});
        return options;
    }
}
