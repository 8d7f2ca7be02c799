/*
 * Retrofit interface for rider trip calls, each returning an RxJava Observable of an ApiResponse.
 * Most methods take the whole request URL through @Url, so callers build the path;
 * getVehicleLocation alone uses a fixed relative template. Every method sends JSON Accept and
 * Content-type headers, and with Retrofit's RxJava adapter the request runs when the Observable is
 * subscribed.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.models.BookingCancellation;
import com.zalsalia.rider.models.Feedback;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.TripStops;
import com.zalsalia.rider.models.VehicleLocation;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface TenantService {

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST
    Observable<ApiResponse<ServiceRequests>> createServiceRequest(
            @Url String tripId,
            @Body ServiceRequestsPayload payload);

    @GET
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<ServiceRequests>> getServiceRequest(@Url String id);

    /**
     * Sends a DELETE with no body and reads the reply as a BookingCancellation.
     */
    @DELETE
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<BookingCancellation>> cancelBooking(@Url String id);

    @GET
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<ServiceOfferings>> checkPromoCode(@Url String id);

    /**
     * tripId is URL-encoded into {tripId}, so passing "42" requests v1/traveler/trips/42 against
     * the base URL.
     */
    @GET("v1/traveler/trips/{tripId}")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<VehicleLocation>> getVehicleLocation(@Path("tripId") String tripId);

    @GET
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<Journey>> getJourney(@Url String id);

    /**
     * The data part is a JSON array, deserialized into a list of TripStops inside the ApiResponse.
     */
    @GET
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ApiResponse<List<TripStops>>> getUpcomingStops(@Url String id);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST
    Observable<ApiResponse<Feedback>> submitFeedback(@Url String id, @Body Feedback obj);

}
