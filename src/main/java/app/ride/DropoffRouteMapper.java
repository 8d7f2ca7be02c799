/*
 * Turns a directions response into a list of map points and wraps it in an observable, a shape
 * that fits an Rx flatMap on the route stream.
 */
package app.ride;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import directions.DirectionsResponse;
import rx.Observable;
import rx.functions.Func1;

/** The walking route's points, latitude then longitude each, as map points. */
public class DropoffRouteMapper implements Func1<DirectionsResponse, Observable<List<LatLng>>> {
    public final TripListPresenter presenter;

    public DropoffRouteMapper(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<List<LatLng>> call(DirectionsResponse response) {
        // Emits the one list and completes; a response with no points still emits, as an empty
        // list.
        return Observable.just(points(response));
    }

    public static List<LatLng> points(DirectionsResponse response) {
        List<LatLng> points = new ArrayList<>();
        if (response.points != null) {
            for (List<Double> point : response.points) {
                // Reads the first two values of each inner list; for example, [-33.86, 151.21]
                // becomes LatLng(-33.86, 151.21). A shorter inner list throws
                // IndexOutOfBoundsException.
                points.add(new LatLng(point.get(0), point.get(1)));
            }
        }
        return points;
    }
}
