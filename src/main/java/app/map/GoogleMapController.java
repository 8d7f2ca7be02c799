/*
 * Wraps a map that arrives asynchronously, so callers can issue marker, polyline, camera and
 * padding commands before the map exists. The constructor requests the map, and onMapReady pushes
 * it into mapSubject. executeOnMap subscribes each command to the first non-null value there, so
 * commands wait until the map arrives and run at once if it already has. Camera callbacks from the
 * map refresh currentZoom, cameraTarget and cameraSubject, which startMap watches through a
 * debounced pipeline. Camera changes requested before onMapLoaded are parked in
 * pendingCameraUpdate and replayed there, and stopMap drops listeners, queued work and
 * subscriptions.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.e_2;
import android.util.Log;

import app.model.constants.SettingsManager;
import app.rider.support.ErrorLogger;
import app.scheduler.SchedulerHolder;
import app.util.KeyBuilder;

import camera.CameraChange;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import apicommon.Preconditions;
import dynamic.LifecycleDelegate;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.observers.Subscribers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import mapcamera.CameraChanges;
import mapmodel.MapCircle;
import mapmodel.MapMarker;
import mapmodel.MapPolygon;
import mapmodel.MapPolyline;
import mapmodel.MapTileOverlay;
import mapmodel.RemoteCallException;
import maps.MapHostView;
import maps.MapProjection;
import maps.MapReadyCallback;
import maps.MapReadyRelay;
import maps.MapViewDelegate;
import maps.MapViewHelper;
import maps.MapWrapper;

/**
 * The listener-interface methods forward each map event to an optional outside listener field,
 * then refresh the cached camera state.
 */
public class GoogleMapController implements MapEventListener, MapReadyCallback, MapWrapper.MapLoadedListener,
        MapWrapper.MapClickListener, MapWrapper.MarkerClickListener, MapWrapper.CameraMoveStartedListener,
        MapWrapper.CameraMoveListener, MapWrapper.CameraMoveCanceledListener, MapWrapper.CameraIdleListener {
    /**
     * Bundle keys built in the static block from the class name and a suffix; saveInstanceState
     * writes them and the constructor reads them back.
     */
    public static final String cameraPositionKey;
    public static final String cameraZoomKey;
    public static final String interactedKey;
    /**
     * Camera change requested while mapLoaded is false. Each later request overwrites it, so only
     * the latest survives; onMapLoaded animates it and clears it, and stopMap discards it.
     */
    public CameraChange pendingCameraUpdate;
    /**
     * Last known camera center. Move requests and camera callbacks set it, and it is saved to and
     * restored from the Bundle; it may be null.
     */
    public com.google.android.gms.maps.model.LatLng cameraTarget;
    /**
     * Receives a position from each camera callback that finds a map reporting one;
     * cameraPositionChanges filters out repeats.
     */
    public final BehaviorSubject<CameraPosition> cameraSubject;
    public MapEventListener.CameraListener cameraListener;
    public MapWrapper.MarkerClickListener markerClickListener;
    /**
     * Despite its name, this listener receives the onCameraMoveStarted calls, with the raw reason
     * code.
     */
    public MapWrapper.CameraMoveStartedListener cameraMoveListener;
    /**
     * Despite its name, this listener receives every onCameraMove call.
     */
    public MapWrapper.CameraMoveListener cameraTouchListener;
    public MapWrapper.CameraIdleListener cameraIdleListener;
    /**
     * Debounce window for the startMap pipeline: with 30000 ms, OnCameraMove sees a position only
     * after 30 seconds pass with no newer distinct position.
     */
    public final long timeoutMs;
    /**
     * Zoom that setCameraBounds uses before the map has loaded (14); the move methods use
     * currentZoom instead.
     */
    public float defaultZoom;
    /**
     * Empty until onMapReady; executeOnMap work waits on this subject for its first non-null
     * value.
     */
    public final BehaviorSubject<MapWrapper> mapSubject;
    /**
     * Holds every queued or running executeOnMap subscriber plus the startMap pipeline, so stopMap
     * can cancel them all with one clear.
     */
    public final CompositeSubscription subscriptions;
    /**
     * Callbacks waiting for onMapLoaded. addOnMapLoadedCallback keeps duplicates out, and
     * notifyMapLoadedCallbacks empties the list after one round.
     */
    public final List<MapWrapper.MapLoadedListener> mapLoadedCallbacks;
    /**
     * Map objects stored by caller key. The add, update and remove tasks look keys up here when
     * they run, so each key names at most one object.
     */
    public final Map<String, MapMarker> markers;
    public final Map<String, MapPolyline> polylines;
    public final Map<String, MapCircle> circles;
    public final Map<String, MapPolygon> polygons;
    public final Map<String, MapTileOverlay> tileOverlays;
    /**
     * Zoom of the last seen camera position, 12 until one is known or restored. moveCameraTo and
     * the pre-load branch of moveCameraToBounds reuse it, so those moves keep the current zoom.
     */
    public float currentZoom;
    /**
     * Set only by a camera start with reason code 1, and kept across saves through the Bundle.
     */
    public boolean userInteracted;
    public final Context context;
    /**
     * stopMap calls stop() on each entry.
     */
    public final Set<Lifecycle> lifecycleListeners;
    public boolean started;
    /**
     * True from onMapLoaded until stopMap. It decides whether camera changes run now or are
     * parked, and whether bounds become a padded fit or just a center point.
     */
    public boolean mapLoaded;
    /**
     * Set by a camera start with code 2 or 3 and cleared at the next idle; it gates
     * cameraListener's idle call and stopCameraAnimation.
     */
    public boolean cameraMoving;
    /**
     * When false, MarkerUpdateTask clears the snippet in each options object before applying it.
     */
    public boolean retainTitles;
    /**
     * Padding passed with every bounds-fit camera change, 10 by default.
     */
    public int boundsPadding;
    public MapEventListener.MapFeatureListener featureListener;

    static {
        // The class name is the shared prefix, so the three keys differ only by suffix.
        String name = GoogleMapController.class.getName();
        cameraPositionKey = KeyBuilder.join(name, ".KEY_CAMERA_POSITION");
        cameraZoomKey = KeyBuilder.join(name, ".KEY_CAMERA_ZOOM");
        interactedKey = KeyBuilder.join(name, ".HAS_MAP_BEEN_INTERACTED_WITH");
    }

    /**
     * Must run on the main thread, or it throws IllegalStateException after the fields are set up.
     * It requests the map from the view, queues the UI settings for when the map arrives, and
     * restores zoom, target and the interaction flag from a saved Bundle when one is given.
     */
    public GoogleMapController(MapHostView mapView, Bundle bundle) {
        SettingsManager.getSettings();
        this.timeoutMs = 30000L;
        SettingsManager.getSettings();
        SettingsManager.getSettings();
        this.defaultZoom = 14.0f;
        this.mapSubject = BehaviorSubject.create();
        this.cameraSubject = BehaviorSubject.create();
        this.subscriptions = new CompositeSubscription();
        this.mapLoadedCallbacks = new ArrayList();
        this.markers = new HashMap();
        this.polylines = new HashMap();
        this.circles = new HashMap();
        this.polygons = new HashMap();
        this.tileOverlays = new HashMap();
        this.lifecycleListeners = new HashSet();
        this.currentZoom = 12.0f;
        this.userInteracted = false;
        this.started = false;
        this.mapLoaded = false;
        this.cameraMoving = false;
        this.retainTitles = false;
        this.boundsPadding = 10;
        // Keeps the application context rather than the view's own context.
        Context applicationContext = mapView.getContext().getApplicationContext();
        this.context = applicationContext;
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread.");
        }
        // If the view's delegate exists, the map is requested now through MapReadyRelay. Otherwise
        // this controller is added to the helper's pendingCallbacks list.
        MapViewHelper helper = mapView.helper;
        LifecycleDelegate delegate = helper.delegate;
        if (delegate != null) {
            MapViewDelegate mapViewDelegate = (MapViewDelegate) delegate;
            try {
                mapViewDelegate.viewDelegate.getMapAsync(new MapReadyRelay(this));
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        } else {
            helper.pendingCallbacks.add(this);
        }
        // Queued like any other executeOnMap task, so it runs when the map arrives.
        executeOnMap(new ConfigureUiSettings(this));
        // Missing keys fall back to false and zoom 12, and a missing target to null.
        if (bundle != null) {
            this.userInteracted = bundle.getBoolean(interactedKey, false);
            this.currentZoom = bundle.getFloat(cameraZoomKey, 12.0f);
            this.cameraTarget = (com.google.android.gms.maps.model.LatLng) bundle.getParcelable(cameraPositionKey);
        }
    }

    /**
     * Copies the map's current camera into currentZoom, cameraTarget and cameraSubject. Nothing
     * changes if the map has not arrived or reports no position, so no null reaches the subject.
     */
    public final void syncCameraPosition() {
        MapWrapper googleMap = this.mapSubject.getValue();
        CameraPosition position = googleMap == null ? null : googleMap.getCameraPosition();
        if (position != null) {
            this.currentZoom = position.zoom;
            this.cameraTarget = position.target;
            this.cameraSubject.onNext(position);
        }
    }

    /**
     * The outside idle listener hears every idle. cameraListener hears one only after a start with
     * code 2 or 3 set cameraMoving, so each start it was told about is paired with exactly one
     * idle.
     */
    @Override // MapWrapper.CameraIdleListener
    public void onCameraIdle() {
        MapWrapper.CameraIdleListener idleListener = this.cameraIdleListener;
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
        if (this.cameraMoving) {
            this.cameraMoving = false;
            MapEventListener.CameraListener cameraListener2 = this.cameraListener;
            if (cameraListener2 != null) {
                cameraListener2.onCameraIdle();
            }
        }
        syncCameraPosition();
    }

    /**
     * Refreshes the cached camera on every move callback, which keeps cameraSubject fed throughout
     * a move.
     */
    @Override // MapWrapper.CameraMoveListener
    public void onCameraMove() {
        MapWrapper.CameraMoveListener moveListener = this.cameraTouchListener;
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        syncCameraPosition();
    }

    /**
     * Code 1 only marks user interaction. Codes 2 and 3 mark the camera as moving and notify
     * cameraListener. Any other code is logged as a warning and skips the camera sync.
     */
    @Override // MapWrapper.CameraMoveStartedListener
    public void onCameraMoveStarted(int reason) {
        MapWrapper.CameraMoveStartedListener moveStartedListener = this.cameraMoveListener;
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        if (reason == 1) {
            this.userInteracted = true;
            syncCameraPosition();
        } else if (reason == 2) {
            this.cameraMoving = true;
            MapEventListener.CameraListener cameraListener2 = this.cameraListener;
            if (cameraListener2 != null) {
                cameraListener2.onCameraMoveStarted();
            }
            syncCameraPosition();
        } else if (reason != 3) {
            ErrorLogger.INSTANCE.logWarning("d", "onCameraMoveStarted(UNKNOWN): code [" + reason + "]");
        } else {
            this.cameraMoving = true;
            MapEventListener.CameraListener cameraListener3 = this.cameraListener;
            if (cameraListener3 != null) {
                cameraListener3.onCameraMoveStarted();
            }
            syncCameraPosition();
        }
    }

    /**
     * Publishing the map releases every task queued by executeOnMap, since each one waits for the
     * first non-null value of mapSubject.
     */
    @Override // MapReadyCallback
    public void onMapReady(MapWrapper googleMap) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("d", "onMapReady()");
        this.mapSubject.onNext(googleMap);
    }

    /**
     * Wraps the single key and options in a one-entry map for MarkerUpdateTask. That task updates
     * the marker already under the key, or adds one.
     */
    public void addMarker(String key, MarkerOptions markerOptions) {
        HashMap markerMap = new HashMap<String, MarkerOptions>() {
            {
                put(key, markerOptions);
            }
        };
        executeOnMap(new MarkerUpdateTask(this, markerMap));
    }

    /**
     * Runs the callback at once if the map has loaded; otherwise stores it once, so a callback
     * passed twice before loading fires only once.
     */
    public void addOnMapLoadedCallback(MapWrapper.MapLoadedListener callback) {
        if (this.mapLoaded) {
            callback.onMapLoaded();
        } else if (!this.mapLoadedCallbacks.contains(callback)) {
            this.mapLoadedCallbacks.add(callback);
        }
    }

    /**
     * Updates the polyline under the key in place, or adds a new one and records it. The options
     * object is read when the task runs, not when it is queued, so changes made to it before the
     * map arrives are picked up.
     */
    public void addOrUpdatePolyline(String key, PolylineOptions polylineOptions) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                MapPolyline polyline = GoogleMapController.this.polylines.get(key);
                if (polyline != null) {
                    // Each property is its own remote call, so a failure partway leaves the
                    // earlier properties changed and the later ones untouched.
                    boolean clickable = polylineOptions.F1;
                    try {
                        polyline.delegate.setClickable(clickable);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    int color = polylineOptions.q;
                    try {
                        polyline.delegate.setColor(color);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    boolean geodesic = polylineOptions.E1;
                    try {
                        polyline.delegate.setGeodesic(geodesic);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    List<LatLng> list = polylineOptions.c;
                    Preconditions.checkNotNull(list, "points must not be null");
                    try {
                        polyline.delegate.setPoints(list);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    boolean visible = polylineOptions.y;
                    try {
                        polyline.delegate.setVisible(visible);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    float width = polylineOptions.d;
                    try {
                        polyline.delegate.setWidth(width);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    float zIndex = polylineOptions.x;
                    try {
                        polyline.delegate.setZIndex(zIndex);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    List<PatternItem> list2 = polylineOptions.J1;
                    try {
                        polyline.delegate.setPattern(list2);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    int jointType = polylineOptions.I1;
                    try {
                        polyline.delegate.setJointType(jointType);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    Cap cap = polylineOptions.G1;
                    Preconditions.checkNotNull(cap, "startCap must not be null");
                    try {
                        polyline.delegate.setStartCap(cap);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    Cap cap2 = polylineOptions.H1;
                    Preconditions.checkNotNull(cap2, "endCap must not be null");
                    try {
                        polyline.delegate.setEndCap(cap2);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                } else {
                    // The new polyline is stored under the key only after the add call returns, so
                    // a failed add leaves no entry.
                    MapPolyline newPolyline;
                    try {
                        Preconditions.checkNotNull(polylineOptions, "PolylineOptions must not be null");
                        newPolyline = new MapPolyline(googleMap.delegate.addPolyline(polylineOptions));
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    GoogleMapController.this.polylines.put(key, newPolyline);
                }
            }
        });
    }

    /**
     * With animate false, the camera moves to the bounds without animation through
     * moveCameraToBounds. With animate true before the map has loaded, the camera first jumps to
     * the bounds center, and the padded bounds fit is parked for onMapLoaded. After loading, the
     * fit animates at once.
     */
    public void animateCameraToBounds(LatLngBounds latLngBounds, boolean animate) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                if (animate) {
                    if (!GoogleMapController.this.mapLoaded) {
                        GoogleMapController.this.moveCameraTo(latLngBounds.getCenter());
                    }
                    GoogleMapController googleMapController = GoogleMapController.this;
                    googleMapController.applyCameraUpdate(CameraChanges.forBounds(latLngBounds, googleMapController.boundsPadding));
                    return;
                }
                GoogleMapController.this.moveCameraToBounds(latLngBounds);
            }
        });
    }

    /**
     * Before loading, each call replaces the parked update, so only the last one survives. After
     * loading, the update animates with no completion callback.
     */
    public void applyCameraUpdate(CameraChange update) {
        if (!this.mapLoaded) {
            this.pendingCameraUpdate = update;
        } else {
            executeOnMap(new AnimateCamera(this, update, null));
        }
    }

    /**
     * Subscribes the observer to the first non-null map and registers it in subscriptions so
     * stopMap can cancel it. The unsubscribe hook removes it from subscriptions when that chain is
     * unsubscribed. It must be called on the main thread, because getMapOnMainThread checks this.
     */
    public final void executeOnMap(Observer<? super MapWrapper> observer) {
        Subscriber<MapWrapper> subscriber = Subscribers.from(observer);
        Observable<MapWrapper> mapOnMainThread = getMapOnMainThread();
        Action0 removeAction = new Action0() {
            @Override
            public void call() {
                GoogleMapController.this.subscriptions.remove(subscriber);
            }
        };
        Subscription subscription = mapOnMainThread.doOnUnsubscribe(removeAction).subscribe(subscriber);
        // Linking the chain to the subscriber means that cancelling the subscriber, as
        // subscriptions.clear does, also cancels the wait for the map.
        subscriber.add(subscription);
        this.subscriptions.add(subscriber);
    }

    /**
     * Drops consecutive equal positions and shares one upstream subscription among all
     * subscribers, so the startMap pipeline skips callbacks that repeat the last camera.
     */
    public Observable<CameraPosition> cameraPositionChanges() {
        return this.cameraSubject.asObservable().distinctUntilChanged().share();
    }

    /**
     * Emits the camera position once, when the map is available, and then completes.
     */
    public Observable<CameraPosition> currentCameraPosition() {
        return getMapOnMainThread().map(new Func1() {
            @Override // Func1
            public Object call(Object obj) {
                return ((MapWrapper) obj).getCameraPosition();
            }
        });
    }

    /**
     * Throws if called off the main thread. The filter and take(1) give each subscriber one map,
     * the current one or the first one published, and then complete.
     */
    public final Observable<MapWrapper> getMapOnMainThread() {
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread())) {
            throw new IllegalStateException("Must be called from main thread");
        }
        return this.mapSubject.asObservable().filter(new Func1() {
            @Override // Func1
            public Object call(Object obj) {
                return (MapWrapper) obj != null;
            }
        }).take(1);
    }

    /**
     * A failed remote call inside map surfaces as an error on the returned observable instead of a
     * return value.
     */
    public Observable<MapProjection> getProjection() {
        return getMapOnMainThread().map(new Func1() {
            @Override // Func1
            public Object call(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                try {
                    return new MapProjection(googleMap.delegate.getProjection());
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
        });
    }

    /**
     * Returns the outside listener's answer, or false when no listener is set.
     */
    @Override // MapWrapper.MarkerClickListener
    public boolean onMarkerClick(MapMarker marker) {
        MapWrapper.MarkerClickListener clickListener = this.markerClickListener;
        if (clickListener != null) {
            return clickListener.onMarkerClick(marker);
        }
        return false;
    }

    /**
     * Keeps currentZoom, so the camera recenters without zooming. Unlike applyCameraUpdate, the
     * move is queued at once even before the map has loaded, and cameraTarget is set before the
     * map confirms.
     */
    public void moveCameraTo(com.google.android.gms.maps.model.LatLng latLng) {
        this.cameraTarget = latLng;
        CameraChange update = CameraChanges.forTarget(latLng, this.currentZoom);
        executeOnMap(new MoveCamera(this, update));
    }

    /**
     * Before loading, only the bounds center at currentZoom is used; a padded bounds fit is built
     * only once mapLoaded is true. Either way the move is queued at once, not parked.
     */
    public void moveCameraToBounds(LatLngBounds latLngBounds) {
        CameraChange update;
        if (this.mapLoaded) {
            update = CameraChanges.forBounds(latLngBounds, this.boundsPadding);
        } else {
            update = CameraChanges.forTarget(latLngBounds.getCenter(), this.currentZoom);
        }
        this.cameraTarget = latLngBounds.getCenter();
        executeOnMap(new MoveCamera(this, update));
    }

    /**
     * Fires the stored callbacks and then clears them. While mapLoaded is false it only logs a
     * warning, and the callbacks stay stored.
     */
    public final void notifyMapLoadedCallbacks() {
        if (!this.mapLoaded) {
            Log.w("d", "notifyOnMapLoadedSubscribers(): Map is not loaded yet!");
            return;
        }
        // A callback that calls addOnMapLoadedCallback here runs at once rather than being added
        // to the list, because mapLoaded is already true.
        for (MapWrapper.MapLoadedListener callback : this.mapLoadedCallbacks) {
            callback.onMapLoaded();
        }
        this.mapLoadedCallbacks.clear();
    }

    @Override // MapWrapper.MapLoadedListener
    public void onMapLoaded() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("d", "onMapLoaded()");
        this.mapLoaded = true;
        CameraChange update = this.pendingCameraUpdate;
        boolean hasPendingUpdate = update != null;
        if (!hasPendingUpdate) {
            notifyMapLoadedCallbacks();
            return;
        }
        // Cleared before the animation is queued, so the parked update is applied only once.
        this.pendingCameraUpdate = null;
        MapWrapper.AnimationCallback callback = new MapWrapper.AnimationCallback() {
            @Override // MapWrapper.AnimationCallback
            public void onFinish() {
                GoogleMapController.this.notifyMapLoadedCallbacks();
            }

            @Override // MapWrapper.AnimationCallback
            public void onCancel() {
                GoogleMapController.this.notifyMapLoadedCallbacks();
            }
        };
        executeOnMap(new AnimateCamera(this, update, callback));
    }

    /**
     * Queues the clearing of polylines, markers, circles and tile overlays as four separate map
     * tasks.
     */
    public void clearMapOverlays() {
        executeOnMap(new ClearPolylines(this));
        executeOnMap(new ClearMarkers(this));
        executeOnMap(new ClearCirclesTask(this));
        executeOnMap(new ClearTileOverlaysTask(this));
    }

    /**
     * The key is looked up when the task runs, so a marker added by an earlier queued task can be
     * removed; an unknown key does nothing.
     */
    public void removeMarker(String key) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                MapMarker marker = GoogleMapController.this.markers.get(key);
                if (marker != null) {
                    marker.remove();
                    GoogleMapController.this.markers.remove(key);
                }
            }
        });
    }

    /**
     * Same run-time lookup as removeMarker, and an unknown key is ignored. The entry is dropped
     * only after the remote remove succeeds.
     */
    public void removePolyline(String key) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                MapPolyline polyline = GoogleMapController.this.polylines.get(key);
                if (polyline != null) {
                    try {
                        polyline.delegate.remove();
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    GoogleMapController.this.polylines.remove(key);
                }
            }
        });
    }

    /**
     * Zoom and the interaction flag are always written; the target is written only when known. The
     * constructor reads the same keys back.
     */
    public void saveInstanceState(Bundle bundle) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("d", "saveState()");
        bundle.putFloat(cameraZoomKey, this.currentZoom);
        bundle.putBoolean(interactedKey, this.userInteracted);
        if (this.cameraTarget != null) {
            bundle.putParcelable(cameraPositionKey, this.cameraTarget);
        }
    }

    public void setInfoWindowAdapter(MapWrapper.InfoViewAdapter adapter) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                ((MapWrapper) obj).setInfoWindowAdapter(adapter);
            }
        });
    }

    /**
     * The values are handed to the map in the order left, top, right, bottom, once the map is
     * available.
     */
    public void setMapPadding(int left, int top, int right, int bottom) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                try {
                    googleMap.delegate.setPadding(left, top, right, bottom);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
        });
    }

    /**
     * Unlike moveCameraToBounds, this goes through applyCameraUpdate. Before loading, it parks a
     * center-of-bounds update at defaultZoom (14) for onMapLoaded to animate; after loading, it
     * animates a padded bounds fit at once.
     */
    public void setCameraBounds(LatLngBounds latLngBounds) {
        CameraChange update;
        if (this.mapLoaded) {
            update = CameraChanges.forBounds(latLngBounds, this.boundsPadding);
        } else {
            update = CameraChanges.forTarget(latLngBounds.getCenter(), this.defaultZoom);
        }
        this.cameraTarget = latLngBounds.getCenter();
        applyCameraUpdate(update);
    }

    /**
     * Does nothing if no marker is stored under the key when the task runs.
     */
    public void showInfoWindow(String key) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                MapMarker marker = GoogleMapController.this.markers.get(key);
                if (marker != null) {
                    try {
                        marker.delegate.showInfoWindow();
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }
            }
        });
    }

    /** Closes the info window of the marker under the key, if there is one. */
    public void hideInfoWindow(String key) {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapMarker marker = GoogleMapController.this.markers.get(key);
                if (marker != null) {
                    try {
                        marker.delegate.hideInfoWindow();
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }
            }
        });
    }

    /**
     * Queues a return to the last position, then wires cameraPositionChanges through IsMapLoaded.
     * Each position that passes goes to CheckServiceAreaBreach as it arrives, and OnCameraMove
     * gets one only after timeoutMs pass without another, timed on the computation scheduler. The
     * pipeline lives in subscriptions, so stopMap ends it.
     */
    public void startMap() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("d", "start()");
        executeOnMap(new MoveToLastPosition(this));
        this.subscriptions.add(cameraPositionChanges().filter(new IsMapLoaded(this)).doOnNext(new CheckServiceAreaBreach(this)).debounce(this.timeoutMs, TimeUnit.MILLISECONDS, SchedulerHolder.getComputationScheduler()).subscribe(new OnCameraMove(this)));
        executeOnMap(new ApplyMapSettings(this));
        executeOnMap(new StartAnimations(this));
        // Set right away, even though the queued map tasks may not have run yet.
        this.started = true;
    }

    /**
     * Stops only an animation whose start had code 2 or 3; cameraMoving is read when the task
     * runs, not when it is queued.
     */
    public void stopCameraAnimation() {
        executeOnMap(new e_2() {
            @Override // android.support.v4.media.e_2
            public void S(Object obj) {
                MapWrapper googleMap = (MapWrapper) obj;
                if (GoogleMapController.this.cameraMoving) {
                    try {
                        googleMap.delegate.stopAnimation();
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }
            }
        });
    }

    /**
     * Clears cameraListener, the marker-click listener and the feature listener before teardown,
     * so teardown camera events do not reach them. The reset and stop-animation tasks are queued
     * before subscriptions.clear: if the map is present they run during queueing, and if not, the
     * clear cancels them.
     */
    public void stopMap() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("d", "stop()");
        this.mapLoadedCallbacks.clear();
        this.markerClickListener = null;
        this.cameraListener = null;
        this.featureListener = null;
        executeOnMap(new ResetMapSettings(this));
        stopCameraAnimation();
        for (Lifecycle lifecycle : this.lifecycleListeners) {
            lifecycle.stop();
        }
        this.subscriptions.clear();
        // Reset, so camera changes are parked again until onMapLoaded runs again.
        this.mapLoaded = false;
        this.pendingCameraUpdate = null;
        this.cameraMoving = false;
        this.started = false;
    }
}
