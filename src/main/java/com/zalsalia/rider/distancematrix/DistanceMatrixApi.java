/*
 * Retrofit interface for a GET to distancematrix/json, where every map entry becomes a query
 * parameter and the reply is decoded into a DistanceMatrixResponse.
 */
package com.zalsalia.rider.distancematrix;

import com.zalsalia.rider.distancematrix.models.DistanceMatrixResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.Map;

public interface DistanceMatrixApi {
    @GET("distancematrix/json")
    Observable<DistanceMatrixResponse> getDistanceMatrix(
            @QueryMap Map<String, String> options
    );
}
