/*
 * Checks that ServiceRequestResponseValidator returns a response's ServiceRequests data or throws
 * a RuntimeException. Test responses are made by parsing JSON with a Gson that uses the project's
 * type adapter factory, after the helper pads in the link and address fields. Each rejection is
 * caught and reduced to a "ClassName: message" string, so every case is one equality check.
 */
package com.zalsalia.rider.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalsalia.rider.models.ServiceRequests;

import errors.ApiException;
import errors.FragmentStateException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestResponseValidatorTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(BridjTypeAdapterFactory.create()).create();

    private ApiResponse<ServiceRequests> response(String json) {
        String address = "{\"name\":\"Stop\",\"point\":[151.2,-33.8]}";
        ApiResponse<ServiceRequests> response = new ApiResponse<>();
        // String.replace makes one pass over the original text, so the braces inside the injected
        // addresses are left alone. Every "}" in the input gets the fields, so this only works for
        // flat JSON. For example, {"id":5,"state":"booked"} becomes
        // {"id":5,"state":"booked","self":"/sr/1","origin":{...},...}.
        response.data = gson.fromJson(json.replace("}", ",\"self\":\"/sr/1\",\"origin\":" + address
                + ",\"destination\":" + address + ",\"pickup\":" + address + ",\"dropoff\":" + address + "}"),
                ServiceRequests.class);
        return response;
    }

    private static String rejection(ApiResponse<ServiceRequests> response) {
        try {
            new ServiceRequestResponseValidator().call(response);
            // fail throws an AssertionError, which is not a RuntimeException, so it escapes the
            // catch below. The return only satisfies the compiler.
            fail("expected a rejection");
            return null;
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
    }

    @Test
    public void aBookingInErrorIsRefusedWithTheServersWords() {
        assertEquals("FragmentStateException: No seats left",
                rejection(response("{\"id\":1,\"state\":\"ERROR\",\"error_message\":\"No seats left\"}")));
        // Lower-case "error" is also rejected, and with no error_message the text falls back to
        // "Booking Failed".
        assertEquals("FragmentStateException: Booking Failed",
                rejection(response("{\"id\":1,\"state\":\"error\"}")));
    }

    @Test
    public void refusedRequestsAndGoodBookings() {
        ApiResponse<ServiceRequests> refused = new ApiResponse<>();
        // This response has an error body and no data, and its error text becomes the ApiException
        // message.
        refused.apiErrorResponse = new ErrorResponse();
        refused.apiErrorResponse.errors = Arrays.asList("Token expired");
        assertEquals("ApiException: Token expired", rejection(refused));

        ApiResponse<ServiceRequests> booked = response("{\"id\":5,\"state\":\"booked\"}");
        // assertSame requires the very instance held in data to come back, not an equal copy.
        assertSame(booked.data, new ServiceRequestResponseValidator().call(booked));
    }
}
