/*
 * Implements MapDataGateway over the host component, the app service locator and the REST client.
 * Marker icons are built once per drawable resource id and kept in iconCache. Polygons start from
 * createBasePolygonOptions, which sets the shared colours and width. The service-area streams come
 * from the registry's snapshot source. Saved locations come from the remote source and pass
 * through a cache refresh with an error fallback. Trip calls go straight to RestClient.INSTANCE.
 */
package app.booking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;


import app.colors.ColorHelper;
import app.compat.ResourceCompat;
import app.drawables.DrawableResources;
import rx.functions.Func1;
import app.main.AppServiceLocator;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import app.permissions.StringUtils;
import rx.Observable;
import app.rider.support.ErrorLogger;
import app.rider.support.AppPreferences;
import app.rider.support.DrawableBitmaps;
import app.rider.support.LatLngUtils;
import app.rider.support.LocationTracker;
import app.selectors.CachedBlobSelector;
import app.text.TextHelper;
import app.utils.ClassUtils;
import app.validation.Checks;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.savedlocations.RefreshCacheTransformer;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.zalsalia.rider.servicearea.AreaListResolver;
import com.zalsalia.rider.servicearea.CachedAreaListener;
import com.zalsalia.rider.servicearea.CachedAreaMatcher;
import com.zalsalia.rider.servicearea.FetchedAreaMatcher;
import com.zalsalia.rider.servicearea.FetchedAreaSaver;
import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaBlobHole;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;
import com.zalsalia.rider.servicearea.ServiceAreaSnapshot;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class MapDataRepository implements MapDataGateway{
    public final FindTripsComponent component;
    /**
     * Shared by both icon methods and keyed only by resource id. If an id is first requested as a
     * circle marker, getIconDescriptor later returns that circle bitmap for the same id, and the
     * reverse also holds.
     */
    public final SparseArray<BitmapDescriptor> iconCache = new SparseArray<>();
    public MapDataRepository(FindTripsComponent component) {
        this.component = component;
    }
    public static PolygonOptions createBasePolygonOptions(Context context) {
        // 20.4F cast to int truncates to 20 before ColorHelper.withAlpha receives it.
        int fillColor = ColorHelper.withAlpha(ResourceCompat.getColor(context, R.color.primary_black), (int) 20.4F);

        int strokeColor = ResourceCompat.getColor(context, R.color.secondary_theme);

        float width = 5.0f;
        PolygonOptions polygonOptions1 = new PolygonOptions();
        polygonOptions1.y = fillColor;
        polygonOptions1.x = strokeColor;
        polygonOptions1.q = width;

        return polygonOptions1;
    }

    @Override
    public BitmapDescriptor getIconDescriptor(int iconResId) {
        // A key missing from the SparseArray has a negative indexOfKey. The drawable is therefore
        // loaded, turned into a bitmap and cached only on a miss, and later calls return the
        // cached descriptor.
        if (!(this.iconCache.indexOfKey(iconResId) >= 0)) {
            Context context = component.getHostContext();
            Drawable drawable = DrawableResources.getDrawable(context, iconResId);
            // DrawableResources is tried first and ResourceCompat.DrawableLoader second. If both
            // yield null, the id is reported in a Resources.NotFoundException.
            if (drawable == null) {
                drawable = ResourceCompat.DrawableLoader.getDrawable(context, iconResId);
            }
            if (drawable == null) {
                throw new Resources.NotFoundException(TextHelper.concat("Invalid Resource ID [", iconResId, "]"));
            }
            // The intrinsic size is passed on as-is; a drawable with no intrinsic size reports -1
            // for its width and height.
            Bitmap bitmap = DrawableBitmaps.drawableToBitmap(
                    drawable,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            this.iconCache.put(iconResId,
                    BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        return iconCache.get(iconResId);
    }

    @Override
    public PolygonOptions createServiceAreaPolygon(ServiceAreaBlob blob) {
        PolygonOptions options = createBasePolygonOptions(component.getHostContext());
        options.v(LatLngUtils.WORLD_EDGE_POINTS);
        options.G1 = false;

        // Each visible area is cut out of the world polygon as a hole.
        for (List<LatLng> latLngList : blob.getVisibleAreas()) {
            Iterable points = latLngList;
            Checks.checkNotNull(points, "points must not be null.");
            // Each area is copied point by point into a new ArrayList, so the options hold their
            // own lists rather than the blob's.
            ArrayList<LatLng> hole = new ArrayList<>();
            for (LatLng point : (Iterable<LatLng>) points) {
                hole.add(point);
            }
            options.d.add(hole);
        }

        // With no visible areas, the loop adds nothing beyond the base style and the world-edge
        // points.
        return options;
    }
    @Override
    public PolygonOptions createHolePolygon(ServiceAreaBlobHole hole){
        PolygonOptions options = createBasePolygonOptions(component.getHostContext());
        // Unlike createServiceAreaPolygon, only the hole's own points are passed to v, and nothing
        // else is added to the base style.
        options.v(hole.getPoints());
        return options;
    }
    @Override
    public Observable<ServiceAreaBlob> observeServiceAreas() {
        // The registry source emits snapshots, and each one is mapped to its currentBlob.
        // Subscribers therefore get one value per snapshot, including repeats of the same blob.
        ServiceAreaRegistryFactory factory = (ServiceAreaRegistryFactory) AppServiceLocator.instance.getServiceArea();
        return factory.getServiceAreaRegistry().source.observe().map(new Func1() {
            @Override
            public Object call(Object o) {
                ServiceAreaSnapshot snapshot = (ServiceAreaSnapshot) o;
                return snapshot.currentBlob;
            }
        });
    }

    @Override
    public Observable<ServiceAreaBlob> observeServiceAreaForLocation(final LatLng latLng) {
        ServiceAreaRegistryFactory factory = (ServiceAreaRegistryFactory) AppServiceLocator.instance.getServiceArea();
        // switchMap drops the lookup for an older snapshot when a new snapshot arrives, so only
        // the result for the latest snapshot is emitted.
        return factory.getServiceAreaRegistry().source.observe().switchMap(new Func1() {
            @Override
            public Object call(Object o) {
                ServiceAreaSnapshot snapshot = (ServiceAreaSnapshot) o;
                LatLng latLng2 = latLng;
                // The cached blobs pass through CachedAreaMatcher with flatMap and
                // CachedAreaListener with doOnNext, then CachedBlobSelector with map and
                // FetchedAreaMatcher with flatMap.
                Observable cachedAreas = Observable.just(snapshot.cachedBlobs)
                        .flatMap(new CachedAreaMatcher(snapshot, latLng2))
                        .doOnNext(new CachedAreaListener(snapshot));
                CachedBlobSelector selector = new CachedBlobSelector(snapshot);
                Observable connect = cachedAreas.map(selector)
                        .flatMap(new FetchedAreaMatcher(snapshot, latLng2));
                FetchedAreaSaver saver = new FetchedAreaSaver(snapshot);
                // doOnError only logs a warning; the error still propagates, so a failed lookup
                // terminates the returned observable.
                rx.functions.Action1<Throwable> errorAction = error -> ErrorLogger.INSTANCE.logWarning("MapDataRepository", "Service area lookup failed: " + error);

                // defaultIfEmpty supplies an empty list when nothing is emitted, so
                // AreaListResolver still runs once for that snapshot.
                return connect.doOnNext(saver).doOnError(errorAction)
                        .defaultIfEmpty(new ArrayList<>())
                        .map(new AreaListResolver(snapshot));
            }
        });
    }

    @Override
    public Observable<List<SavedLocation>> observeSavedLocations() {
        // The remote fetch is composed with RefreshCacheTransformer over the manager's cache. On
        // error, the stream emits whatever the ClassUtils function built from the manager returns,
        // instead of failing.
        final SavedLocationRepository savedLocationsManager = component.getSavedLocationsManager();
        return savedLocationsManager.remoteSource.fetchSavedLocations().compose(
                new RefreshCacheTransformer(savedLocationsManager.cache))
                .onErrorReturn(new ClassUtils(savedLocationsManager));
    }

    @Override
    public LatLng getCurrentLatLng() {
        return LocationTracker.getLastKnownLatLng(component.getHostContext());
    }

    @Override
    public boolean hasLocationPermission() {
        return StringUtils.hasLocationPermission(component.getHostContext());
    }

    @Override
    public BitmapDescriptor getCircleMarkerIcon(int circleMarkerIconResId) {
        // Uses the same cache check as getIconDescriptor, but the bitmap is built with the
        // circle-marker dimension for both width and height, so it is square.
        if (!(this.iconCache.indexOfKey(circleMarkerIconResId) >= 0)) {
            Bitmap bitmap = DrawableBitmaps.createBitmapFromResource(
                    component.getHostContext(),
                    circleMarkerIconResId,
                    R.dimen.dynamic_journey_map_circle_marker_size,
                    R.dimen.dynamic_journey_map_circle_marker_size);
            this.iconCache.put(circleMarkerIconResId,
                    BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        return iconCache.get(circleMarkerIconResId);
    }
    @Override
    public Observable<ServiceOfferingSearches> createTrip(TripAddress pickupAddress,
                                                   TripAddress destinationAddress,
                                                   int passengerCount, int wheelchairCount,
                                                   String tripType,
                                                   boolean hasCompanion) {
        // The test-trip flag is read from AppPreferences on every call, so a change takes effect
        // on the next request.
        RestClient restClient = RestClient.INSTANCE;
        return restClient.createTrip(
                pickupAddress, destinationAddress, passengerCount, wheelchairCount,
                tripType, hasCompanion,
                AppPreferences.getInstance(component.getHostContext()).isSearchTestTrips());
    }
    @Override
    public Observable<ServiceOfferingSearches> getTrips(String bookingId) {
        // Delegates straight to RestClient.INSTANCE, with no caching.
        return RestClient.INSTANCE.getTrips(bookingId);
    }
}
