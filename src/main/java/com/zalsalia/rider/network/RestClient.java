/*
 * Wraps the rider app's REST endpoints as RxJava 1 streams over two kinds of Retrofit service: one
 * traveler service built for ApiConfig.baseUrl, and tenant services cached per host string. Most
 * public calls leave an ErrorLogger breadcrumb and ask a service for a raw stream. They then
 * usually chain retry, an overall timeout, a ResponseValidator that unwraps the ApiResponse data,
 * and observeOn for the Android main thread. The one Gson built in the constructor is handed to
 * every Retrofit created here, so its adapters decide how every body is read and written. Some
 * calls, such as creating a service request or changing a password, skip retry.
 */
package com.zalsalia.rider.network;

import android.net.Uri;
import android.util.Log;

import com.zalsalia.rider.models.BookingCancellation;
import com.zalsalia.rider.models.Configuration;
import com.zalsalia.rider.models.Directions;
import com.zalsalia.rider.models.DynamicServiceAreaResponse;
import com.zalsalia.rider.models.Feedback;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.Location;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.VehicleLocation;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.models.creditCard.StripeSetupIntentResponse;
import com.zalsalia.rider.savedlocations.GsonSavedLocationPayload;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import app.model.constants.Settings;

import errors.ApiException;
import errors.InvalidPasswordException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import app.rider.support.ApiConfig;
import app.rider.support.CommonUtils;
import app.rider.support.ErrorLogger;

/**
 * A single-constant enum, so INSTANCE is built once, on first use, and holds the shared Gson, the
 * traveler service and the per-host service cache for the whole process.
 */
public enum RestClient {
    INSTANCE;

    public static final String SELF_RESOURCE_HOST = "https://traveler.transit.example";

    // Debug
    public static final boolean DEBUG = false;
    private static final boolean LOG_RESPONSES = false;

    // Retry and timeout
    public static final int MAX_NUM_RETRIES = 3;
    /**
     * Applied with Observable.timeout after retry, so it bounds the time until the first item
     * across all attempts together, not each attempt on its own.
     */
    public static final long DEFAULT_REQUEST_TIMEOUT_IN_SECONDS = 30;
    private static final long DEFAULT_CONNECT_TIMEOUT_IN_SECONDS = 15;
    private static final long DEFAULT_READ_WRITE_TIMEOUT_IN_SECONDS = 20;
    /**
     * A 5 s overall limit on the whole stream, used by updateSessionInfoWithoutToken, lockout and
     * getFeatureSettings as an Observable timeout rather than as an OkHttp connect timeout.
     */
    private static final long MINIMAL_CONNECT_TIMEOUT_IN_SECONDS = 5; // used for some specific calls

    private static final String LOG_TAG = "RestClient";

    /**
     * Not final so setTravelerService can swap it; each traveler-side method reads it when
     * invoked, so a swap affects only streams created afterward.
     */
    private TravelerService m_travelerService;
    private final Gson m_gson;

    private Map<String, TenantService> m_tenantServiceMap;

    /**
     * Used by retry(Func2): RxJava passes the number of failures so far, so failures 1 and 2
     * resubscribe and the third passes through, giving at most three attempts. An ApiException is
     * never retried. Since every chain puts map(ResponseValidator) after retry, errors thrown by
     * the validator never reach this predicate; only errors from the raw call do.
     */
    private final static Func2<Integer, Throwable, Boolean> RETRY_PREDICATE = new Func2<Integer, Throwable, Boolean>() {
        @Override
        public Boolean call(Integer retryCount, Throwable throwable) {
            Log.v(LOG_TAG, "retry(): retryCount [" + retryCount + "];", throwable);
            return !(throwable instanceof ApiException) && (retryCount < MAX_NUM_RETRIES);
        }
    };

    /**
     * m_gson must be assigned before createTravelerRetrofit runs, because createRetrofit hands
     * m_gson to GsonConverterFactory; reordering these lines would give the traveler service a
     * null Gson.
     */
    RestClient() {
        final GsonBuilder builder = RestClient.createGsonBuilder();
        m_gson = builder.create();

        m_travelerService = createTravelerRetrofit().create(TravelerService.class);

        // Starts empty; getTenantService fills it one host at a time on first request.
        m_tenantServiceMap = new ConcurrentHashMap<>();
    }

    /**
     * Builds a fresh OkHttpClient for each Retrofit, so every cached host has its own connection
     * pool. Connect is capped at 15 s and each socket read or write at 20 s, while the Observable
     * timeouts in the call chains bound a whole request. OkHttp runs application interceptors in
     * the order added, so BridjInterceptor sees each request before RedirectInterceptor.
     */
    private static OkHttpClient createClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);


        builder.addInterceptor(new BridjInterceptor());

        builder.addInterceptor(new RedirectInterceptor());

        return builder.build();
    }

    /**
     * The returned builder becomes the one Gson shared by every Retrofit here, so an adapter,
     * factory or exclusion rule added here changes parsing and serialization for every endpoint at
     * once.
     */
    private static GsonBuilder createGsonBuilder() {
        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ErrorResponse.Deserializer.TYPE_TOKEN, new ErrorResponse.Deserializer());

        builder.registerTypeAdapter(LatLng.class, new LatLngConverter());
        builder.registerTypeAdapterFactory(BridjTypeAdapterFactory.create());

        builder.registerTypeAdapter(Location.Deserializer.responseType, new Location.Deserializer());
        builder.registerTypeAdapter(Feedback.Deserializer.responseType, new Feedback.Deserializer());
        builder.registerTypeAdapter(Directions.Deserializer.responseType, new Directions.Deserializer());
        builder.registerTypeAdapter(ForgotPasswordResponse.Deserializer.TYPE_TOKEN, new ForgotPasswordResponse.Deserializer());
        builder.registerTypeAdapter(LockoutResponse.Deserializer.TYPE_TOKEN, new LockoutResponse.Deserializer());
        builder.registerTypeAdapter(PaymentMethod.PaymentMethodListConverter.listType, new PaymentMethod.PaymentMethodListConverter());
        builder.setExclusionStrategies(new GsonIgnoreExclusionStrategy());

        return builder;
    }

    /**
     * The sign-up body nests the user under a "user" key, so the validated WrappedUser is
     * unwrapped; login, by contrast, validates a User directly.
     */
    public Observable<User> signUp(SessionRequest sessionRequest) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "signUp()");
        return m_travelerService.signUp(sessionRequest)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<WrappedUser>())
                .map(new Func1<WrappedUser, User>() {
                    @Override
                    public User call(WrappedUser wrappedUser) {
                        return wrappedUser.user;
                    }
                })
                .observeOn(getViewScheduler());
    }

    public Observable<User> login(SessionRequest sessionRequest) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "login()");
        return m_travelerService.login(sessionRequest)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<User>())
                .observeOn(getViewScheduler());
    }

    /**
     * Unlike signUp, neither retried nor given an Observable timeout, so it waits as long as
     * OkHttp's socket timeouts allow.
     */
    public Observable<User> registerWithTransportConnect(TransportConnectRegisterRequest registerRequest) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "registerWithTransportConnect()");
        return m_travelerService.registerWithTransportConnect(registerRequest)
                .map(new ResponseValidator<WrappedUser>())
                .map(new Func1<WrappedUser, User>() {
                    @Override
                    public User call(WrappedUser wrappedUser) {
                        return wrappedUser.user;
                    }
                })
                .observeOn(getViewScheduler());
    }

    /**
     * Also without retry or Observable timeout; code, state and redirectUri are passed through
     * unchanged.
     */
    public Observable<TransportConnectAuthAPIResponse> loginWithTransportConnect(String code, String state, String redirectUri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "loginWithTransportConnect()");
        return m_travelerService.loginWithTransportConnect(code, state, redirectUri)
                .map(new ResponseValidator<TransportConnectAuthAPIResponse>())
                .observeOn(getViewScheduler());
    }

    /**
     * Validated like the others, then reduced to a Completable: the item is dropped and only
     * completion or the error remains. No observeOn, so the outcome arrives on whatever thread the
     * call delivers on.
     */
    public Completable signOut(String token) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "signOut()");
        return m_travelerService.signOut(token)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Object>())
                .toCompletable();
    }

    /**
     * Same endpoint as updateSessionInfo, but one attempt within a 5 s overall timeout, so a slow
     * server fails fast instead of waiting up to 30 s across retries.
     */
    public Observable<User> updateSessionInfoWithoutToken(UpdateSessionInfoPayload payload) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "updateSessionInfoWithoutToken()");
        return m_travelerService.updateSessionInfo(payload)
                .timeout(MINIMAL_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<User>())
                .observeOn(getViewScheduler());
    }

    public Observable<User> updateSessionInfo(UpdateSessionInfoPayload payload) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "updateSessionInfo()");
        return m_travelerService.updateSessionInfo(payload)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<User>())
                .observeOn(getViewScheduler());
    }

    /**
     * Never errors: a timeout, network error or validator failure is swapped for a new
     * LockoutResponse, and the Boolean is then whatever isLockedOut() reports for it. The null
     * check covers validated data that is null. No observeOn, so callers choose their own thread.
     */
    public Observable<Boolean> lockout() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "lockout()");
        return m_travelerService.lockout(LockoutPayload.newInstance())
                .timeout(MINIMAL_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<LockoutResponse>())
                .onErrorReturn(new Func1<Throwable, LockoutResponse>() {
                    @Override
                    public LockoutResponse call(Throwable throwable) {
                        return new LockoutResponse();
                    }
                })
                .map(new Func1<LockoutResponse, Boolean>() {
                    @Override
                    public Boolean call(LockoutResponse lockoutResponse) {
                        return (null != lockoutResponse && lockoutResponse.isLockedOut());
                    }
                });
    }

    /**
     * retry(long) resubscribes on any upstream error, ApiException included, up to three times, so
     * the request can be sent four times in all; the 30 s timeout after it bounds all attempts
     * together.
     */
    public Observable<ForgotPasswordResponse> forgotPassword(String email) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "forgotPassword()");
        return m_travelerService.forgotPassword(ForgotPasswordPayload.newInstance(email))
                .retry(MAX_NUM_RETRIES)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<ForgotPasswordResponse>())
                .observeOn(getViewScheduler());
    }

    /**
     * Sent once with no retry or observeOn. Its validator overrides the default so that any
     * unsuccessful response becomes an InvalidPasswordException carrying the server's message.
     */
    public Observable<User> changePassword(String current, String password, String confirm) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "changePassword()");
        ChangePasswordPayload payload = ChangePasswordPayload.newInstance(current, password, confirm);
        return m_travelerService.changePassword(payload)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<WrappedUser>() {
                    @Override
                    public WrappedUser call(ApiResponse<WrappedUser> response) {
                        // The screen checks the new password and its confirmation itself, so a
                        // refusal of the change is the current password's.
                        if (!response.wasSuccessful()) {
                            throw new InvalidPasswordException(response.getErrorMessage());
                        }
                        return response.data;
                    }
                })
                .map(new Func1<WrappedUser, User>() {
                    @Override
                    public User call(WrappedUser wrappedUser) {
                        return wrappedUser.user;
                    }
                });
    }

    public Observable<StripeSetupIntentResponse> createStripeSetupIntent() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "createStripeSetupIntent()");
        return m_travelerService.createStripeSetupIntent()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<StripeSetupIntentResponse>())
                .observeOn(getViewScheduler());
    }

    public Observable<CreditCard> confirmCardSetup(ConfirmCardSetUpPayload payload){
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "confirmCardSetup()");
        return m_travelerService.confirmCardSetup(payload)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<CreditCard>())
                .observeOn(getViewScheduler());
    }

    /**
     * Returns the data field without a ResponseValidator and with no timeout, and prints the stack
     * trace of any error before passing it on.
     */
    public Observable<List<SavedLocation>> getSavedLocations() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getSavedLocations");
        return m_travelerService.getSavedLocations()
                .retry(RETRY_PREDICATE)
                .map(new Func1<ApiResponse<List<SavedLocation>>, List<SavedLocation>>() {
                    @Override
                    public List<SavedLocation> call(ApiResponse<List<SavedLocation>> listApiResponse) {
                        return listApiResponse.data;
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * feedback must be non-null, as the breadcrumb reads its fields before any request. The
     * service is the one cached for ApiConfig.baseUrl; host goes to the endpoint as an argument.
     */
    public Observable<Feedback> submitFeedback(String host, Feedback feedback) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, String.format("submitFeedback(): Host: [%s]; BookingID [%s]; Rating [%s]; Comments [%s]", host, feedback.bookingId, feedback.rating, feedback.comments));
        return getTenantService(ApiConfig.baseUrl).submitFeedback(host, feedback)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Feedback>())
                .observeOn(getViewScheduler());
    }

    /**
     * Single attempt, bounded by 30 s.
     */
    public Observable<CreditCard> savePaymentMethod(PaymentMethodPayload payload) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "savePaymentMethod()");
        return m_travelerService.savePaymentMethod(payload)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<CreditCard>())
                .observeOn(getViewScheduler());
    }

    /**
     * Counted retry as in forgotPassword, so up to four attempts within one 30 s window; no
     * observeOn.
     */
    public Observable<DynamicServiceAreaResponse> getDynamicServiceAreas(boolean active) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getDynamicServiceAreas()");
        return m_travelerService.getDynamicServiceAreas(active)
                .retry(MAX_NUM_RETRIES)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<DynamicServiceAreaResponse>());
    }

    /**
     * Up to four attempts, all inside one 5 s overall timeout; once that fires the stream ends
     * with a timeout error and no further retry happens.
     */
    public Observable<Settings> getFeatureSettings() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getFeatureSettings()");
        return m_travelerService.getFeatureSettings()
                .retry(MAX_NUM_RETRIES)
                .timeout(MINIMAL_CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Settings>());
    }

    public Observable<CreditCard> getPaymentInfo() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getPaymentInfo()");
        return m_travelerService.getPaymentInfo("AU")
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<CreditCard>());
    }

    public Observable<Journey> getUpcomingJourney() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getUpcomingJourney()");
        return m_travelerService.getUpcomingJourney()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Journey>());
    }

    public Observable<ServiceRequests> createServiceRequest(String host, ServiceRequestsPayload serviceRequestsPayload) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "createServiceRequest()");
        // No retry: a request whose answer is lost may already be booked, so it is sent once.
        return getTenantService(ApiConfig.baseUrl).createServiceRequest(host, serviceRequestsPayload)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ServiceRequestResponseValidator());
    }

    /**
     * passengers is a head count that CommonUtils.createPassengers turns into the Passenger list
     * sent. travelTime fills travellingAt, which is sent as traveling_at beside the departing
     * flag.
     */
    public Observable<ServiceOfferingSearches> createTrip(TripAddress origin,
                                                          TripAddress destination,
                                                          int passengers,
                                                          int wheelChairSpace,
                                                          String travelTime,
                                                          boolean departing,
                                                          boolean isTrial) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, String.format("createTrip(): From [%s]; To [%s]; at [%s]", origin, destination, travelTime));

        ServiceOfferingSearchesRequest request = ServiceOfferingSearchesRequest.create(origin,
                                                                                       destination,
                                                                                       CommonUtils.createPassengers(passengers),
                                                                                       wheelChairSpace,
                                                                                       travelTime,
                                                                                       departing,
                                                                                       isTrial);
        return m_travelerService.createTrip(request)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<ServiceOfferingSearches>())
                .observeOn(getViewScheduler());
    }

    public Observable<ServiceOfferingSearches> getTrips(String uri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, String.format("getTrips()"));
        return m_travelerService.getTrips(uri)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<ServiceOfferingSearches>())
                .observeOn(getViewScheduler());
    }

    /**
     * uri is used as a path: getPromoCodeValidationUrl appends promo_code and one fare_type entry
     * per passenger to it, and the result goes to the tenant service for ApiConfig.baseUrl. Single
     * attempt.
     */
    public Observable<ServiceOfferings> checkPromoCode(String uri, String promoCode, int passengers) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "checkPromoCode(" + uri + ", " + promoCode + "," + passengers + ")");
        String path = getPromoCodeValidationUrl(uri, ServiceOfferingsRequest.create(promoCode, CommonUtils.createPassengers(passengers)));
        return getTenantService(ApiConfig.baseUrl).checkPromoCode(path)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<ServiceOfferings>())
                .observeOn(getViewScheduler());
    }

    /**
     * Retried with the predicate and bounded by 30 s; no observeOn.
     */
    public Observable<BookingCancellation> cancelBooking(String uri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "cancelBooking(" + uri + ")");
        return getTenantService(ApiConfig.baseUrl).cancelBooking(uri)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<BookingCancellation>());
    }

    /**
     * No retry and no timeout. getServiceRequestWithResponseValidator below requests the same URI
     * and differs only in using the generic ResponseValidator instead of
     * ServiceRequestResponseValidator.
     */
    public Observable<ServiceRequests> getServiceRequest(String uri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getServiceRequest(): url [" + uri + "]");
        return getTenantService(ApiConfig.baseUrl).getServiceRequest(uri)
                .map(new ServiceRequestResponseValidator());
    }

    public Observable<ServiceRequests> getServiceRequestWithResponseValidator(String uri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getServiceRequest(): url [" + uri + "]");
        return getTenantService(ApiConfig.baseUrl).getServiceRequest(uri)
                .map(new ResponseValidator<ServiceRequests>());
    }

    public Observable<Journey> getJourney(String journeyId) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getJourney(" + journeyId + ")");
        return getTenantService(ApiConfig.baseUrl).getJourney(journeyId)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Journey>())
                .observeOn(getViewScheduler());
    }

    /**
     * The only call that picks its tenant service by the caller's host, so each distinct host
     * string builds and caches a new Retrofit on first use.
     */
    public Observable<VehicleLocation> getVehicleLocation(String host, String uri) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getVehicleLocation()");
        return getTenantService(host).getVehicleLocation(uri)
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<VehicleLocation>())
                .observeOn(getViewScheduler());
    }

    public Observable<Journey> getLastUnratedTrip() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getLastUnratedTrip()");
        return m_travelerService.getLastUnratedTrip()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Journey>())
                .observeOn(getViewScheduler());
    }

    /**
     * getPastJourneys and getUpcomingJourneys both build on this, so each subscription to either
     * sends its own request.
     */
    public Observable<JourneyCollection> getJourneys() {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getJourneys()");
        return m_travelerService.getJourneys()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<JourneyCollection>())
                .observeOn(getViewScheduler());
    }

    public Observable<List<Journey>> getPastJourneys() {
        return getJourneys()
                .map(new Func1<JourneyCollection, List<Journey>>() {
                    @Override
                    public List<Journey> call(JourneyCollection journeyCollection) {
                        return journeyCollection.past;
                    }
                });
    }

    /**
     * Upcoming here means the collection's live list, not the single journey from
     * getUpcomingJourney.
     */
    public Observable<List<Journey>> getUpcomingJourneys() {
        return getJourneys()
                .map(new Func1<JourneyCollection, List<Journey>>() {
                    @Override
                    public List<Journey> call(JourneyCollection journeyCollection) {
                        return journeyCollection.live;
                    }
                });
    }

    /**
     * Streams the validated list one entry at a time and drops null entries and those whose
     * category differs, ignoring case, so "home" matches "HOME". The first match is emitted, so
     * with duplicates the earlier entry wins; if none matches, SavedLocation.empty() is emitted
     * instead of an error. No timeout.
     */
    public Observable<SavedLocation> getSavedLocation(final String category) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getSavedLocation(" + category + ")");
        return m_travelerService.getSavedLocations()
                .retry(RETRY_PREDICATE)
                .flatMapIterable(new ResponseValidator<List<SavedLocation>>())
                .filter(new Func1<SavedLocation, Boolean>() {
                    @Override
                    public Boolean call(SavedLocation sl) {
                        return sl != null && category.equalsIgnoreCase(sl.getCategory());
                    }
                })
                .firstOrDefault(SavedLocation.empty());
    }

    /**
     * location must be non-null, since the breadcrumb reads its category; it is wrapped in
     * GsonSavedLocationPayload for the request body.
     */
    public Observable<SavedLocation> createSavedLocation(SavedLocation location) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG,
                                             new StringBuilder().append(
                                                     "createSavedLocation(): category [").append(
                                                     location.getCategory()).append(
                                                     "]; location [").append(location).append(
                                                     "];").toString());

        return m_travelerService.createSavedLocation(
                        new GsonSavedLocationPayload(location))
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<SavedLocation>());
    }

    public Observable<Configuration> getConfiguration() {
        return m_travelerService.getConfiguration()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .map(new ResponseValidator<Configuration>())
                .observeOn(getViewScheduler());
    }

    /**
     * Skips ResponseValidator, so only errors from the raw call or the timeout fail the
     * Completable.
     */
    public Completable deleteAccount() {
        return m_travelerService.deleteAccount()
                .retry(RETRY_PREDICATE)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .observeOn(getViewScheduler())
                .toCompletable();
    }

    /**
     * Returns the ApiResponse unvalidated, so callers must check its outcome themselves; single
     * attempt with a 30 s timeout.
     */
    public Observable<ApiResponse<Object>> sendServiceRequestCancellationSurvey(
            CancellationSurveyPayload cancellationSurveyPayload) {
        return m_travelerService.sendServiceRequestCancellationSurvey(cancellationSurveyPayload)
                .timeout(DEFAULT_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
                .observeOn(getViewScheduler());
    }

    /**
     * Each call builds a new Retrofit and a new OkHttpClient for ApiConfig.baseUrl.
     */
    public Retrofit createTravelerRetrofit() {
        return createRetrofitFromHost(ApiConfig.baseUrl);
    }

    /**
     * synchronized so the check, build and put happen under the instance lock, and two threads
     * asking for a new host cannot both build a service. If setTenantServiceMap installed another
     * map, its existing entries are returned as they are and new ones are put into it.
     */
    public synchronized TenantService getTenantService(final String host) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "getTenantService(" + host + ")");
        if (!m_tenantServiceMap.containsKey(host)) {
            ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG,
                                                 "getTenantService(" + host + "): creating service;");
            Retrofit retrofit = createRetrofitFromHost(host);
            TenantService tenantService = retrofit.create(TenantService.class);
            m_tenantServiceMap.put(host, tenantService);
        }
        return m_tenantServiceMap.get(host);
    }

    public Retrofit createRetrofitFromHost(String host) {
        return createRetrofit(HttpUrl.parse(host)
                .newBuilder()
                .addPathSegments("api/")
                .build()
                .toString());
    }

    /**
     * Every Retrofit shares m_gson for converting bodies but gets its own OkHttpClient; the call
     * adapter factory is given Schedulers.io().
     */
    public Retrofit createRetrofit(String baseUrl) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(createClient());
        builder.addConverterFactory(GsonConverterFactory.create(m_gson));
        builder.addCallAdapterFactory(BridjCallAdapterFactory.createWithScheduler(Schedulers.io()));
        return builder.build();
    }


    /**
     * host is set as the encoded path unchanged, while appendQueryParameter percent-encodes keys
     * and values. For path "/offers/9", promo "SAVE" and two passengers with fare types "a" and
     * "b", the result is
     * "/offers/9?promo_code=SAVE&passengers%5B%5D%5Bfare_type%5D=a&passengers%5B%5D%5Bfare_type%5D=b",
     * with one entry per passenger in list order.
     */
    private String getPromoCodeValidationUrl(String host, ServiceOfferingsRequest request) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(host)
                .appendQueryParameter("promo_code", request.promoCode());
        for (int i=0; i<request.passengers().size(); i++) {
            builder.appendQueryParameter("passengers[][fare_type]", request.passengers().get(i).getFareType());
        }
        Uri uri = builder.build();
        return uri.toString();
    }

    /**
     * Replaces the whole cache, dropping services built so far; getTenantService then reads and
     * fills the given map.
     */
    public void setTenantServiceMap(Map<String, TenantService> tenantServiceMap) {
        m_tenantServiceMap = tenantServiceMap;
    }

    public void setTravelerService(TravelerService travelerService) {
        m_travelerService = travelerService;
    }

    public Gson getGson() {
        return m_gson;
    }

    /**
     * Every chain that ends in observeOn with this delivers its items and errors on the Android
     * main thread.
     */
    public Scheduler getViewScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Body shape {"user": {...}} used by sign-up, Transport Connect registration and password
     * change, each of which unwraps user after validation.
     */
    public static class WrappedUser {
        @SerializedName("user")
        public User user;
    }
}
