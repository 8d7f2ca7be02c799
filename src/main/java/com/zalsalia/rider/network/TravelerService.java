package com.zalsalia.rider.network;

import com.zalsalia.rider.models.Configuration;
import com.zalsalia.rider.models.DynamicServiceAreaResponse;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.models.creditCard.StripeSetupIntentResponse;
import com.zalsalia.rider.savedlocations.SavedLocationPayload;

import app.model.constants.Settings;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TravelerService {
    /**
     * Logs in an existing user.
     *
     * @param sessionRequest     - A session request body parameters
     * @return A json object with the logged-in user.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v1/traveler/sessions")
    Observable<ApiResponse<User>> login(@Body SessionRequest sessionRequest);

    /**
     * Logs in a user using Transport Connect OAuth.
     *
     * @param code     - code returned from Transport Connect OAuth
     * @return A json object with session information for the user.
     */
    @GET("v2/traveler/opal_connect/oauth")
    Observable<ApiResponse<TransportConnectAuthAPIResponse>> loginWithTransportConnect(@Query("code") String code,
                                                                                @Query("device_id") String device_id,
                                                                                @Query("device_type") String device_type);

    /**
     * Logs out an existing user.
     * @param sessionId - session id to invalidate.
     */
    @DELETE("v1/traveler/sessions")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<ApiResponse<Object>> signOut(@Query("token") String sessionId);

    /**
     * Signs up a new rider
     *
     * @param sessionRequest     - A session request body parameters
     * @return A json object with session information.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v1/traveler/registrations")
    Observable<ApiResponse<RestClient.WrappedUser>> signUp(@Body SessionRequest sessionRequest);

    /**
     * Registers a new Transport Connect user.
     *
     * @param transportConnectRegisterRequest - A transport connect register request body parameters
     * @return A json object with session information.
     */
    @POST("v2/traveler/registrations")
    Observable<ApiResponse<RestClient.WrappedUser>> registerWithTransportConnect(@Body TransportConnectRegisterRequest
                                                                            transportConnectRegisterRequest);

    /**
     * Locks out rider
     *
     * @param lockoutPayload     - Lockout request body parameters
     * @return lockout response
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v1/traveler/lockout")
    Observable<ApiResponse<LockoutResponse>> lockout(@Body LockoutPayload lockoutPayload);

    /**
     * The boolean is sent as "true" or "false" under the key test_trips.
     */
    @GET("v2/traveler/service_area")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<DynamicServiceAreaResponse>> getDynamicServiceAreas(@Query("test_trips") boolean is_taste_trip);
    /**
     * Returns a journey history for all trips for the authenticated rider.
     * @return A json object with the list of trips.
     */
    @GET("v2/traveler/service_requests")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<JourneyCollection>> getJourneys();

    /**
     * Returns current configuration
     *
     * @return current config.
     */
    @GET("v2/traveler/opal_connect/configuration")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Configuration>> getConfiguration();

    /**
     * Shares the v1 registrations path with signUp; only the HTTP method differs.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @PUT("v1/traveler/registrations")
    Observable<ApiResponse<RestClient.WrappedUser>> changePassword(@Body ChangePasswordPayload changePasswordPayload);

    /**
     * Uses the v2 registrations path, not the v1 path of signUp and changePassword, and sends no
     * body.
     */
    @DELETE("v2/traveler/registrations")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Object>> deleteAccount();

    @POST("v1/traveler/registrations/forgot_password")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<ForgotPasswordResponse>> forgotPassword(@Body ForgotPasswordPayload forgotPasswordPayload);

    /**
     * Updates current info
     *
     * @param updateSessionInfoPayload required params to update current session
     * @return returns updated User Object
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @PUT("v1/traveler/sessions/update")
    Observable<ApiResponse<User>> updateSessionInfo(@Body UpdateSessionInfoPayload updateSessionInfoPayload);

    /**
     * Shares the payment_methods path with getPaymentInfo; POST saves and GET reads.
     */
    @POST("v1/traveler/payment_methods")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<CreditCard>> savePaymentMethod(@Body PaymentMethodPayload paymentMethodPayload);

    /**
     * Narrows by country; a null country drops the parameter.
     */
    @GET("v1/traveler/payment_methods")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<CreditCard>> getPaymentInfo(@Query("country") String country);

    @GET("v1/traveler/saved_locations")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<List<SavedLocation>>> getSavedLocations();

    /**
     * Same path as getSavedLocations; the POST adds one location and returns it.
     */
    @POST("v1/traveler/saved_locations")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<SavedLocation>> createSavedLocation(@Body SavedLocationPayload payload);

    /**
     * Creates a trip for the authenticated rider.
     * @return A json object with information of the new trip.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v2/traveler/service_availability_searches")
    Observable<ApiResponse<ServiceOfferingSearches>> createTrip(@Body ServiceOfferingSearchesRequest tripRequest);

    @GET("v1/traveler/feature_settings")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Settings>> getFeatureSettings();

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v2/traveler/setup_intents")
    Observable<ApiResponse<StripeSetupIntentResponse>> createStripeSetupIntent();

    /**
     * Posts to payment_infos, not to the payment_methods path that savePaymentMethod uses.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v2/traveler/payment_infos")
    Observable<ApiResponse<CreditCard>> confirmCardSetup(@Body ConfirmCardSetUpPayload payload);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("v2/traveler/surveys/service_request_cancellations")
    Observable<ApiResponse<Object>> sendServiceRequestCancellationSurvey(@Body CancellationSurveyPayload payload);

    /**
     * Takes a full URL, unlike createTrip's fixed path, but returns the same type as createTrip.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @GET
    Observable<ApiResponse<ServiceOfferingSearches>> getTrips(@Url String id);

    /**
     * Returns one Journey, not a collection like getJourneys.
     */
    @GET("v1/traveler/bookings/rateable")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Journey>> getLastUnratedTrip();

    /**
     * Also a single Journey, not a list.
     */
    @GET("v1/traveler/bookings/upcoming")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Journey>> getUpcomingJourney();

}
