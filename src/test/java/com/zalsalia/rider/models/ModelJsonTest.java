/*
 * Feeds literal JSON strings and parcels through the model classes and checks the values that come
 * out. A single Gson instance, with the LatLng converter and the generated adapter factory,
 * handles the plain models. The wrapped-response test builds its own Gson with only Location's
 * deserializer, registered for the ApiResponse type it produces. Date parsing is checked through
 * Journey.buildDateTime.
 */
package com.zalsalia.rider.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalsalia.rider.network.ApiResponse;
import com.zalsalia.rider.network.BridjTypeAdapterFactory;
import com.zalsalia.rider.network.LatLngConverter;

import app.time.ZonedTime;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The models' JSON adapters and parcels, read and written as the API and the app exchange them. */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {
    /**
     * The LatLng converter and the adapter factory are registered together, because model adapters
     * can reach LatLng fields through nested types.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(LatLng.class, new LatLngConverter())
            .registerTypeAdapterFactory(BridjTypeAdapterFactory.create())
            .create();

    @Test
    public void missingAndNullFieldsKeepTheirDefaultsAndUnknownKeysAreSkipped() {
        // unit_price is null and id is missing, so both keep their defaults, 0.0 and null. The
        // extra object, nested arrays included, is skipped without failing the read.
        Price price = gson.fromJson(
                "{\"currency\":\"AUD\",\"unit_price\":null,\"extra\":{\"a\":[1,2]},\"total_price\":12.5}", Price.class);
        assertEquals("AUD", price.getCurrency());
        assertEquals(0.0, price.getUnitPrice(), 0.0);
        assertEquals(12.5, price.getTotalPrice(), 0.0);
        assertNull(price.getId());
        String written = gson.toJson(price, Price.class);
        // Writing leaves out a null id instead of writing id as null, and reading the output back
        // gives an equal Price.
        assertFalse(written.contains("\"id\""));
        assertEquals(price, gson.fromJson(written, Price.class));
    }

    @Test
    public void nestedObjectsAndListsAreReadThroughTheirOwnAdapters() {
        TripStops stop = gson.fromJson("{\"id\":7,\"trip_id\":9,\"uuid\":\"u\",\"status\":\"next\","
                + "\"location\":{\"id\":3,\"city\":\"Sydney\",\"point\":[151.2,-33.8],\"uuid\":\"l\"}}", TripStops.class);
        assertEquals(9L, stop.getTripId());
        assertEquals("Sydney", stop.getLocation().getCity());
        // The point array keeps its JSON order, longitude first and then latitude, as a list of
        // doubles.
        assertEquals(Arrays.asList(151.2, -33.8), stop.getLocation().getPoint());

        ArrivalWindow window = gson.fromJson("{\"lower_bound\":\"10:00\",\"upper_bound\":\"10:15\"}", ArrivalWindow.class);
        assertEquals("10:00", window.getLowerBound());
        assertEquals("10:15", window.getUpperBound());
    }

    @Test
    public void anEmptyArrayStandsForNoVehicleLocation() {
        // An empty array yields the shared EMPTY instance, checked by identity, so callers can
        // test for no location with ==.
        assertSame(VehicleLocation.EMPTY, gson.fromJson("[]", VehicleLocation.class));
        VehicleLocation moving = gson.fromJson("{\"latitude\":-33.8,\"longitude\":151.2,\"bearing\":90}", VehicleLocation.class);
        assertEquals(90f, moving.getBearing(), 0f);
    }

    @Test
    public void datesAreReadInTheTripsTimeZone() {
        // The offset in the string fixes the instant, and the zone name only decides how it is
        // shown. 08:30 at +11:00 stays 08:30 in Sydney but becomes 21:30 in UTC, while the
        // timestamp is the same for both.
        ZonedTime time = Journey.buildDateTime("2026-12-16T08:30:00+11:00", "Australia/Sydney");
        assertEquals(DateTimeZone.forID("Australia/Sydney"), time.getZone());
        assertEquals(8, time.dateTime.getHourOfDay());
        assertEquals(1797370200000L, time.timestamp);
        ZonedTime utc = Journey.buildDateTime("2026-12-16T08:30:00+11:00", "UTC");
        assertEquals(21, utc.dateTime.getHourOfDay());
        assertEquals(time.timestamp, utc.timestamp);
        // An empty date string gives null instead of throwing.
        assertNull(Journey.buildDateTime("", "UTC"));
    }

    @Test
    public void parcelsGiveBackTheSameValues() {
        User user = User.builder().setAuthToken("t0k").setId("42").setEmail("ann@example.com")
                .setFirstName("Ann").setLastName("Lee").setReferralCode("ANN1").build();
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // The parcel's position must be rewound to 0 after writing, or createFromParcel would
        // start reading past the written data.
        parcel.setDataPosition(0);
        User copy = AutoValue_User.CREATOR.createFromParcel(parcel);
        assertEquals(user, copy);
        assertEquals("Ann Lee", copy.getFullName());
        assertTrue(copy.hasAuthToken());
    }

    @Test
    public void wrappedResponsesTellDataFromErrors() {
        Gson api = new GsonBuilder().registerTypeAdapter(Location.Deserializer.responseType, new Location.Deserializer()).create();
        // With no data key, all error strings are joined with newlines into one message and the
        // response counts as unsuccessful.
        ApiResponse<Location> refused = api.fromJson("{\"errors\":[\"Unknown place\",\"Try again\"]}", Location.Deserializer.responseType);
        assertFalse(refused.wasSuccessful());
        assertEquals("Unknown place\nTry again", refused.getErrorMessage());
        ApiResponse<Location> empty = api.fromJson("{\"data\":null}", Location.Deserializer.responseType);
        // A null data value still counts as success, and data is then a Location whose name is
        // null, not a null object.
        assertTrue(empty.wasSuccessful());
        assertNull(empty.data.name);
        ApiResponse<Location> found = api.fromJson("{\"data\":{\"name\":\"Home\",\"latitude\":\"-33.8\"}}", Location.Deserializer.responseType);
        assertEquals("Home", found.data.name);
        // data as an array cannot be read as a Location, and this is reported as an unsuccessful
        // response instead of an exception.
        ApiResponse<Location> unreadable = api.fromJson("{\"data\":[1]}", Location.Deserializer.responseType);
        assertFalse(unreadable.wasSuccessful());
    }
}
