package mapping;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalsalia.rider.network.HereMapClient;

import java.util.List;

import app.map.GoogleMapController;
import app.ride.DropoffRouteMapper;
import app.rider.support.ErrorLogger;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Draws the walking route asked for on the map: requests arrive on {@code routes} (a RouteRequest,
 * or ClearRequest to remove it) and on {@code routeSelections}; while started, the latest one is
 * fetched from the places service and drawn under one key, replacing the one before.
 */
public class DialogManager {
    public static final String ROUTE_KEY = "walking_route";

    public final GoogleMapController map;
    public final MapStyle style;
    public final PublishSubject<Object> routes = PublishSubject.create();
    public final PublishSubject<RouteSelection> routeSelections = PublishSubject.create();
    private Subscription subscription;

    public DialogManager(GoogleMapController map, MapStyle style) {
        this.map = map;
        this.style = style;
    }

    public void start() {
        stop();
        subscription = Observable.merge(routes, routeSelections)
                .switchMap(request -> request instanceof RouteRequest
                        ? points((RouteRequest) request)
                        : Observable.just((List<LatLng>) null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::draw, error -> ErrorLogger.INSTANCE.logWarning("DialogManager", "Route failed: " + error));
    }

    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private Observable<List<LatLng>> points(RouteRequest request) {
        // A route that fails is logged and skipped, so the requests after it are still drawn.
        return HereMapClient.getInstance().getWalkingDirections(request.from, request.to)
                .map(DropoffRouteMapper::points)
                .onErrorResumeNext(error -> {
                    ErrorLogger.INSTANCE.logWarning("DialogManager", "Route failed: " + error);
                    return Observable.empty();
                });
    }

    private void draw(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            map.removePolyline(ROUTE_KEY);
        } else {
            PolylineOptions line = style.newLine();
            line.addAll(points);
            map.addOrUpdatePolyline(ROUTE_KEY, line);
        }
    }
}
