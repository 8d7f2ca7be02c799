package com.zalsalia.rider.network;

import com.zalsalia.rider.models.HereMapsPlaceItem;
import com.zalsalia.rider.models.HereMapsPlaces;

import directions.DirectionsResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The places service's calls: suggestions for typed text near a point, one place by id, the places
 * at a point, and a walking route. Points are written "latitude,longitude".
 */
public interface HereMapService {
    @GET("here/autosuggest")
    Observable<HereMapsPlaces> autosuggest(@Query("q") String query, @Query("at") String at);

    @GET("here/lookup")
    Observable<HereMapsPlaceItem> lookup(@Query("id") String id);

    @GET("here/revgeocode")
    Observable<HereMapsPlaces> reverseGeocode(@Query("at") String at);

    @GET("here/routes")
    Observable<DirectionsResponse> walkingRoute(@Query("origin") String origin, @Query("destination") String destination);
}
