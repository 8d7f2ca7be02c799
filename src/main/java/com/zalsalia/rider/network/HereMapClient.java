package com.zalsalia.rider.network;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.HereMapsPlaceItem;
import com.zalsalia.rider.models.HereMapsPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.rider.support.ApiConfig;
import directions.DirectionsResponse;
import rx.Observable;

/**
 * The app's client of the places service (HERE's geocoding, search and routing), reached on the
 * traveler API's host: address suggestions, a suggestion's position, the address at a point and
 * walking routes.
 */
public class HereMapClient {
    private static HereMapClient instance;

    public final HereMapService service;
    /** The traveler API host the client was made for. */
    private String host;

    public HereMapClient(HereMapService service) {
        this.service = service;
    }

    /** The client for the host ApiConfig points at, made again when that host changes. */
    public static synchronized HereMapClient getInstance() {
        if (instance == null || !ApiConfig.baseUrl.equals(instance.host)) {
            instance = new HereMapClient(RestClient.INSTANCE.createRetrofitFromHost(ApiConfig.baseUrl).create(HereMapService.class));
            instance.host = ApiConfig.baseUrl;
        }
        return instance;
    }

    private static String point(LatLng latLng) {
        return String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
    }

    public Observable<HereMapsPlaces> autoSuggestPlace(String query, LatLng near) {
        return service.autosuggest(query, point(near));
    }

    /** The position of the place with the id; primaryHint is the address the rider saw. */
    public Observable<LatLng> placeDetails(String hereMapId, String primaryHint) {
        return service.lookup(hereMapId).map(item -> item.position.getLatLng());
    }

    /** The address label of the place at the point, empty when there is none. */
    public Observable<String> reverseGeocode(LatLng latLng) {
        return service.reverseGeocode(point(latLng)).map(places -> {
            List<HereMapsPlaceItem> items = filterPlacesWithAddress(this, places);
            return items.isEmpty() ? "" : items.get(0).address.label;
        });
    }

    public Observable<DirectionsResponse> getWalkingDirections(LatLng from, LatLng to) {
        return service.walkingRoute(point(from), point(to));
    }

    /** The places of a response; none when it has none. */
    public static List<HereMapsPlaceItem> getItems(HereMapsPlaces places) {
        return places == null || places.places == null ? Collections.emptyList() : places.places;
    }

    /** The places of a response that have an address to show. */
    public static List<HereMapsPlaceItem> filterPlacesWithAddress(HereMapClient client, HereMapsPlaces places) {
        List<HereMapsPlaceItem> withAddress = new ArrayList<>();
        for (HereMapsPlaceItem item : getItems(places)) {
            if (item.address != null && item.address.label != null && !item.address.label.isEmpty()) {
                withAddress.add(item);
            }
        }
        return withAddress;
    }
}
