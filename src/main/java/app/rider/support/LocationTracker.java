/*
 * Connects to the fused location service through a hand-built ApiClient and republishes each fix
 * through locationSubject, while gpsEnabledSubject carries whether location is available.
 * connect() starts the client and a 2-second poll of the system LocationManager. Once onConnected
 * fires, updates are requested with the LocationRequest built in the constructor, and
 * onLocationChanged stores each fix in lastLocation and the static cache before emitting it. A
 * failed connection with a transient code schedules a reconnect after 5 seconds. disconnect()
 * undoes all of this in order, and the methods that touch the shared flags and subscriptions
 * synchronize on the tracker.
 */
package app.rider.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.play.core.assetpacks.TextUtils2;

import api.Api;
import api.ApiClient;
import apicommon.ClientSettings;
import apicommon.Preconditions;
import apiimpl.ApiCallbacks;
import apiimpl.ApiClientImpl;
import android.util.ArrayMap;
import androidx.core.content.ContextCompat;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import fusedlocation.FusedLocationApiImpl;
import fusedlocation.RemoveUpdatesCall;
import fusedlocation.RequestUpdatesCall;
import locationapi.LocationListener;
import locationapi.LocationServices;
import rx.android.schedulers.AndroidSchedulers;
import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import signin.SignIn;
import signin.SignInOptions;
import signinclient.SignInClient;
import rx.subjects.BehaviorSubject;
import app.time.ZonedTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Collects the user's current location when available and publishes it, together with
 * the GPS connectivity state, through subjects.
 */
public class LocationTracker implements ApiClient.ConnectionCallbacks, ApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Formats a fix as "latitude,longitude" in the doubles' default string form, e.g.
     * "51.5,-0.12"; null gives an empty string.
     */
    public final static Func1<Location, String> locationFormatter2 = new Func1<Location, String>() {
        @Override public String call(Location location) {
            return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
        }
    };


    /**
     * Shared by every tracker and by the static lookups; onLocationChanged and getLastKnownLatLng
     * write it through the synchronized setter, and it seeds locationSubject.
     */
    public static Location cachedLocation;
    public static synchronized void setCachedLocation(final Location location) {
        LocationTracker.cachedLocation = location;
    }

    private static synchronized Location getCachedLocation() {
        return cachedLocation;
    }

    /**
     * True only when both fine and coarse location permissions are granted.
     */
    public static boolean hasFinePermission(final Context context) {
        return  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                hasCoarsePermission(context);
    }

    public static boolean hasCoarsePermission(final Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tries sources in order: the static cache, then the GPS provider's last fix, then the network
     * provider's. Returns null when there is no LocationManager, either permission is missing or
     * no source has a fix; a fix found from a provider is cached for the next call.
     */
    public static LatLng getLastKnownLatLng(final Context context) {
        final Location cachedLocation = getCachedLocation();
        final LatLng cachedLatLng = cachedLocation == null ? null : new LatLng(cachedLocation.getLatitude(), cachedLocation.getLongitude());

        if (cachedLatLng != null) {
            return cachedLatLng;
        }

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !hasFinePermission(context)) {
            return null;
        }

        final Location highAccuracyLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (highAccuracyLocation != null) {
            setCachedLocation(highAccuracyLocation);
            return new LatLng(highAccuracyLocation.getLatitude(), highAccuracyLocation.getLongitude());
        }

        final Location lowAccuracyLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lowAccuracyLocation != null) {
            setCachedLocation(lowAccuracyLocation);
            return new LatLng(lowAccuracyLocation.getLatitude(), lowAccuracyLocation.getLongitude());
        }

        return null;
    }

    /* context member variable */
    public final Context context;
    public final Func1<Location, String> locationFormatter;
    public final ApiClient googleApiClient;
    public final BehaviorSubject<Location> locationSubject;
    public final BehaviorSubject<Boolean> gpsEnabledSubject = BehaviorSubject.create(Boolean.FALSE);
    /**
     * Counts the fixes received by onLocationChanged.
     */
    public final AtomicLong updateCount = new AtomicLong(0L);
    public LocationRequest locationRequest;

    // Last know location in Device
    public Location lastLocation;
    /**
     * Set once updates are requested in onConnected and cleared by stopLocationUpdates, so a
     * reconnect requests updates again instead of twice.
     */
    public boolean requestingUpdates = false;
    /**
     * gpsSubscription is the 2-second availability poll; reconnectSubscription is the pending
     * 5-second retry after a failed connection.
     */
    public Subscription gpsSubscription;
    public Subscription reconnectSubscription;

    /**
     * priority must be 100, 102, 104 or 105, else IllegalArgumentException is thrown; both
     * intervals pass LocationRequest.checkInterval. Only the application context is kept.
     */
    public LocationTracker(Context context, int priority, long intervalMillis, long fastestIntervalMillis) {
        this.context = context.getApplicationContext();
        this.locationFormatter = locationFormatter2;

        // Builds the API client for the Location Services API with this tracker as its callbacks
        Set requiredScopes = new HashSet<>();
        Set allScopes = new HashSet<>();
        ArrayMap optionalApis = new ArrayMap<>();
        ArrayMap<Api, Object> apis = new ArrayMap<>();
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        Api.ClientBuilder<SignInClient, SignInOptions> signInClientBuilder = SignIn.CLIENT_BUILDER;
        ArrayList<ApiClient.ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        ArrayList<ApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();
        Looper mainLooper = this.context.getMainLooper();
        String packageName = this.context.getPackageName();
        String contextClassName = this.context.getClass().getName();
        // The tracker is both the connection callback and the failure listener, so this client
        // drives onConnected, onConnectionSuspended and onConnectionFailed below.
        connectionCallbacks.add(this);
        failedListeners.add(this);
        Api locationApi = LocationServices.API;
        Preconditions.checkNotNull(locationApi, "Api must not be null");
        // Only the location API is added, with no options, so the emptiness check below passes.
        apis.put(locationApi, null);
        Preconditions.checkNotNull(locationApi.clientBuilder, "Base client builder must not be null");
        List scopes = Collections.emptyList();
        allScopes.addAll(scopes);
        requiredScopes.addAll(scopes);
        Preconditions.checkArgument(!apis.isEmpty(), "must call addApi() to add at least one API");
        SignInOptions defaultSignInOptions = SignInOptions.DEFAULT;
        Api<SignInOptions> signInApi = SignIn.API;
        SignInOptions signInOptions = apis.containsKey(signInApi) ? (SignInOptions) apis.get(signInApi) : defaultSignInOptions;
        ClientSettings settings = new ClientSettings(null, requiredScopes, optionalApis, 0, null, packageName, contextClassName, signInOptions);
        Map optionalApiSettings = settings.optionalApiSettings;
        ArrayMap<Api, Boolean> isOptional = new ArrayMap<>();
        ArrayMap<Object, Api.Client> clients = new ArrayMap<>();
        ArrayList<ApiCallbacks> apiCallbacks = new ArrayList<>();
        Api signInRequiringApi = null;
        // Builds one client per added API, keyed by its client key; if a second API needs sign-in,
        // an IllegalStateException is thrown. When one does, the required scopes must equal all
        // scopes, which holds here because both sets come from the same empty list.
        for (Api api : apis.keySet()) {
            Object options = apis.get(api);
            boolean optional = optionalApiSettings.get(api) != null;
            isOptional.put(api, optional);
            ApiCallbacks callbacks = new ApiCallbacks(api, optional);
            apiCallbacks.add(callbacks);
            Api.ClientBuilder clientBuilder = api.clientBuilder;
            Objects.requireNonNull(clientBuilder, "null reference");
            Api.Client client = clientBuilder.buildClient(this.context, mainLooper, settings, options, callbacks, callbacks);
            clients.put(api.clientKey, client);
            if (client.requiresSignIn()) {
                if (signInRequiringApi != null) {
                    throw new IllegalStateException(api.name + " cannot be used with " + signInRequiringApi.name);
                }
                signInRequiringApi = api;
            }
        }
        if (signInRequiringApi != null) {
            Preconditions.checkStateWithFormat(requiredScopes.equals(allScopes),
                    "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
                    signInRequiringApi.name);
        }
        int signInMode = ApiClientImpl.selectSignInMode(clients.values(), true);
        ReentrantLock lock = new ReentrantLock();
        ApiClientImpl apiClient = new ApiClientImpl(this.context, lock, mainLooper, settings, availability, signInClientBuilder,
                isOptional, connectionCallbacks, failedListeners, clients, -1, signInMode, apiCallbacks);
        Set<ApiClient> allClients = ApiClient.ALL_CLIENTS;
        synchronized (allClients) {
            // The client is added to the shared ALL_CLIENTS set while holding that set's monitor.
            allClients.add(apiClient);
        }
        this.googleApiClient = apiClient;

        // Sets the desired interval for active location updates
        LocationRequest request = new LocationRequest();
        this.locationRequest = request;

        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        request.priority = priority;
        LocationRequest.checkInterval(intervalMillis);
        request.interval = intervalMillis;
        // One sixth of the interval is derived only when no fastest interval was set explicitly,
        // e.g. 6000 ms gives 1000 ms; the next lines overwrite it with fastestIntervalMillis and
        // mark it explicit either way.
        if (!request.explicitFastestInterval) {
            request.fastestInterval = (long) (intervalMillis / 6.0);
        }
        LocationRequest.checkInterval(fastestIntervalMillis);
        this.locationRequest.explicitFastestInterval = true;
        this.locationRequest.fastestInterval = fastestIntervalMillis;

        // Seeded from the static cache, so a new subscriber at once gets the last known fix, or
        // null, which getLocationUpdates filters out.
        this.locationSubject = BehaviorSubject.create(getCachedLocation());
    }

    @Override
    public void onConnected(Bundle dataBundle) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Connected");
        synchronized (this) {
            // Start requesting location updates once connected, if not requested yet and permitted
            if (googleApiClient.isConnected() && !requestingUpdates && hasCoarsePermission(this.context)) {
                ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Start Requesting Location Updates...");
                Objects.requireNonNull((FusedLocationApiImpl) LocationServices.FUSED_LOCATION_API);
                // Requesting updates needs a Looper on the calling thread; without one this check
                // throws before any request is sent.
                Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
                googleApiClient.execute(new RequestUpdatesCall(googleApiClient, locationRequest, this));
                // Set only after the request is sent, inside the lock, so a second onConnected
                // does not request again.
                requestingUpdates = true;
            }
        }

        // Notify that we have connectivity :)
        gpsEnabledSubject.onNext(true);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are ignored. The static cache is updated before emission under the tracker
        // lock, so code reacting to the emission already finds this fix there.
        if (location != null) {
            synchronized (this) {
                this.lastLocation = location;
                new ZonedTime();
                updateCount.getAndIncrement();

                setCachedLocation(lastLocation);

                // Pass new value
                locationSubject.onNext(lastLocation);
            }
        }
    }

    /**
     * Emits the fixes on the main thread. The nulls pushed by the GPS poll are filtered out, so
     * subscribers get no emission while GPS is off.
     */
    public Observable<Location> getLocationUpdates() {
        // Only emit updates once a location is available
        return locationSubject.asObservable()
                .filter(new Func1() {
                    @Override
                    public Object call(final Object loc) {
                        return (Location) loc != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("u","Connection Suspended");

        // Causes 1 and 2 only add a breadcrumb each; any cause sets availability to false.
        if (cause == 1) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u","Disconnected");
        } else if (cause == 2) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Network Connection Lost");
        }

        // Notify that connectivity was lost :(
        gpsEnabledSubject.onNext(false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        boolean attemptReconnect = false;
        // A result of 0 from isGooglePlayServicesAvailable counts as available; a retry is
        // scheduled only then.
        final boolean isServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, 12451000) == 0;

        int ecode = result.statusCode;
        StringBuilder sb = new StringBuilder("Connection Failed w/ ErrorCode: [")
                .append(ecode)
                .append("]; ")
                .append("isServiceAvailable = [")
                .append(isServiceAvailable)
                .append("]; ");
        ErrorLogger.INSTANCE.reportWarning("u", sb.toString(), new IllegalStateException(sb.toString()));

        // Only NETWORK_ERROR, CANCELED, TIMEOUT and INTERRUPTED lead to a retry; any other code is
        // reported as an error with no retry. Both paths end by emitting false on
        // gpsEnabledSubject.
        switch (ecode) {
            // Temporal Errors
            case ConnectionResult.NETWORK_ERROR:
            case ConnectionResult.CANCELED:
            case ConnectionResult.TIMEOUT:
            case ConnectionResult.INTERRUPTED:
                attemptReconnect = true;
                break;

            // Non Retriable Errors
            default:
                final String errorMsg = sb.append("Unable to Reconnect due to Unrecognized Error Code").toString();
                ErrorLogger.INSTANCE.reportError("u", errorMsg, new IllegalStateException(errorMsg));
        }

        if (attemptReconnect && isServiceAvailable) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u","onConnectionFailed(): Attempting to reconnect in 5 seconds...");
            // The earlier pending retry is passed to TextUtils2.unsubscribe before a new timer is
            // scheduled. The timer fires on the computation scheduler and calls connect(), which
            // starts no new connection if the client is already connected or connecting.
            TextUtils2.unsubscribe(reconnectSubscription);
            long reconnectTimeMillis = 5000L;
            reconnectSubscription = Completable
                    .timer(reconnectTimeMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribe(new Action0() {
                        @Override
                        public void call() {
                            ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Attempting to re-connect...");
                            connect();
                        }
                    });
        }

        // Notify that GPS is Off :(
        gpsEnabledSubject.onNext(false);
    }

    /**
     * Repeated calls start neither a second connection nor a second poll: the client connects only
     * when idle, and the poll starts only when none is active.
     */
    public synchronized void connect() {
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Connecting to Location Services API...");
            googleApiClient.connect();
        }

        if (this.gpsSubscription == null || gpsSubscription.isUnsubscribed()) {
            subscribeToGpsChanges();
        }
    }

    /**
     * Order matters: the pending retry is cancelled first so it cannot reconnect afterwards, and
     * updates are removed while the client is still connected, since stopLocationUpdates sends the
     * removal only then. Ends by emitting false.
     */
    public synchronized void disconnect() {
        TextUtils2.unsubscribe(reconnectSubscription);
        stopLocationUpdates();

        if (googleApiClient.isConnected() || googleApiClient.isConnecting()) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u", "Disconnecting from Google API Client...");
            googleApiClient.disconnect();
        }

        if (gpsSubscription != null) {
            if (!gpsSubscription.isUnsubscribed()) {
                ErrorLogger.INSTANCE.leaveBreadcrumb("u","Unsubscribing from GPS Connectivity Changes...");
                this.gpsSubscription.unsubscribe();
            }
            this.gpsSubscription = null;
        }

        ErrorLogger.INSTANCE.leaveBreadcrumb("u","Location Tracker Stopped...");

        // Force Reset
        gpsEnabledSubject.onNext(false);
    }

    /**
     * Sends the removal only when connected and updates were requested, but clears
     * requestingUpdates in every case so the next onConnected requests again.
     */
    public final synchronized void stopLocationUpdates() {
        if (googleApiClient.isConnected() && requestingUpdates) {
            ErrorLogger.INSTANCE.leaveBreadcrumb("u","STOP Requesting Location Updates...");
            Objects.requireNonNull((FusedLocationApiImpl) LocationServices.FUSED_LOCATION_API);
            googleApiClient.execute(new RemoveUpdatesCall(googleApiClient, this));
        }

        requestingUpdates = false;
    }

    /**
     * Replaces any active poll with a new one on the computation scheduler, ticking every 2000 ms
     * with the first tick after 2000 ms.
     */
    public final void subscribeToGpsChanges() {
        if (gpsSubscription != null && !gpsSubscription.isUnsubscribed()) {
            this.gpsSubscription.unsubscribe();
        }

        ErrorLogger.INSTANCE.leaveBreadcrumb("u","Subscribing to GPS Connectivity Changes...");

        final long gpsCheckTimeMillis = 2000L;
        this.gpsSubscription = Observable
                .interval(gpsCheckTimeMillis, gpsCheckTimeMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new Action1() { // Checks every 2000 milliseconds, if GPS has been turned off
                    @Override
                    public void call(Object interval) {
                        // Holds the tracker lock so the check and the subject updates do not
                        // interleave with onLocationChanged or onConnected.
                        synchronized (LocationTracker.this) {
                            final boolean wasGPSEnabled = gpsEnabledSubject.getValue();
                            boolean isGPSEnabled = false;
                            final LocationManager locService = (LocationManager) LocationTracker.this.context.getSystemService(Context.LOCATION_SERVICE);

                            // Location counts as available when either provider has a last known
                            // fix; without coarse permission it counts as unavailable.
                            if (hasCoarsePermission(context)) {
                                isGPSEnabled = locService.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null ||
                                            locService.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null;
                            }

                            // While location is unavailable, each tick clears lastLocation and
                            // pushes null into locationSubject; getLocationUpdates filters these
                            // out, but the subject's current value becomes null.
                            if (!isGPSEnabled) {
                                LocationTracker.this.lastLocation = null;
                                LocationTracker.this.locationSubject.onNext(null);
                            }

                            // Emits only when the result differs from the subject's current value,
                            // which the connection callbacks also set, so a steady state produces
                            // no repeats.
                            if (isGPSEnabled != wasGPSEnabled) {
                                if (isGPSEnabled) {
                                    ErrorLogger.INSTANCE.leaveBreadcrumb("u", "GPS Connection Restored :)");
                                } else {
                                    ErrorLogger.INSTANCE.leaveBreadcrumb("u", "GPS Connection Lost :(");
                                }

                                // Notify that GPS has been toggled!
                                gpsEnabledSubject.onNext(isGPSEnabled);
                            }
                        }
                    }
                });
    }
}
