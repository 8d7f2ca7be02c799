/*
 * Stand-in for the transit service's trip search, which can't be had here: a search offers three
 * trips between the two given points, picked up 5, 15 and 25 minutes after the asked time (or
 * arriving by it when the rider asked to arrive), each in a ten-minute window, riding at 30 km/h,
 * priced from the distance for each passenger. Points closer than 200 m give no offerings.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class TripService {
    static final String TIME_ZONE = "Australia/Sydney";
    private static final double RIDE_METRES_PER_MINUTE = 500;
    private static final int[] PICKUP_OFFSETS_MINUTES = {5, 15, 25};

    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, JsonObject> searches = new ConcurrentHashMap<>();

    /** Runs a search for the request, kept under a new id whose address is selfBase plus the id. */
    JsonObject search(JsonObject request, String selfBase) {
        long id = ids.incrementAndGet();
        JsonObject origin = request.getAsJsonObject("origin");
        JsonObject destination = request.getAsJsonObject("destination");
        int passengers = request.has("passengers") ? request.getAsJsonArray("passengers").size() : 1;
        passengers = Math.max(passengers, 1);
        double metres = PlacesService.metres(latLng(origin), latLng(destination));
        OffsetDateTime asked = request.has("traveling_at") && !request.get("traveling_at").isJsonNull()
                ? OffsetDateTime.parse(request.get("traveling_at").getAsString())
                : OffsetDateTime.now(ZoneId.of(TIME_ZONE));
        boolean departing = !request.has("departing") || request.get("departing").getAsBoolean();
        int rideMinutes = (int) Math.max(3, Math.ceil(metres / RIDE_METRES_PER_MINUTE));

        JsonObject search = new JsonObject();
        search.addProperty("id", id);
        search.addProperty("status", "completed");
        search.add("origin", origin);
        search.add("destination", destination);
        search.addProperty("num_pax", passengers);
        search.addProperty("mobility_support", request.has("mobility_support") ? request.get("mobility_support").getAsInt() : 0);
        search.addProperty("self", selfBase + id);
        search.addProperty("completed_at", OffsetDateTime.now(ZoneId.of(TIME_ZONE)).toString());
        JsonArray offerings = new JsonArray();
        if (metres < 200) {
            search.addProperty("message", "Pick-up and drop-off are too close together for a trip.");
        } else {
            String unitPrice = String.format(java.util.Locale.ROOT, "%.2f", 2.5 + 1.2 * metres / 1000);
            String totalPrice = String.format(java.util.Locale.ROOT, "%.2f", passengers * Double.parseDouble(unitPrice));
            for (int i = 0; i < PICKUP_OFFSETS_MINUTES.length; i++) {
                OffsetDateTime pickup = departing
                        ? asked.plusMinutes(PICKUP_OFFSETS_MINUTES[i])
                        : asked.minusMinutes(rideMinutes + 10 + PICKUP_OFFSETS_MINUTES[PICKUP_OFFSETS_MINUTES.length - 1 - i]);
                JsonObject offering = new JsonObject();
                long offeringId = id * 10 + i;
                offering.addProperty("id", offeringId);
                offering.addProperty("self", selfBase + id + "/service_offerings/" + offeringId);
                JsonArray methods = new JsonArray();
                methods.add("cash");
                methods.add("card");
                offering.add("payment_methods", methods);
                JsonObject meta = new JsonObject();
                meta.addProperty("currency", "AUD");
                meta.addProperty("unit_price", unitPrice);
                meta.addProperty("scaled_price", totalPrice);
                meta.addProperty("total_price", totalPrice);
                meta.addProperty("create_service_request", selfBase + id + "/service_offerings/" + offeringId + "/service_requests");
                offering.add("meta", meta);
                offering.add("pickup", window(origin, pickup, pickup.plusMinutes(10)));
                offering.add("dropoff", window(destination, pickup.plusMinutes(rideMinutes), pickup.plusMinutes(rideMinutes + 10)));
                offering.addProperty("unit_price", unitPrice);
                offering.addProperty("time_zone", TIME_ZONE);
                offering.addProperty("currency", "AUD");
                offerings.add(offering);
            }
        }
        search.add("service_offerings", offerings);
        searches.put(id, search);
        return search;
    }

    /** The search kept under the id, or null. */
    JsonObject find(long id) {
        return searches.get(id);
    }

    private static JsonObject window(JsonObject place, OffsetDateTime from, OffsetDateTime to) {
        JsonObject address = place.deepCopy();
        address.addProperty("lower_bound", from.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        address.addProperty("upper_bound", to.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        return address;
    }

    /** A trip address's point, given as [longitude, latitude], as latitude and longitude. */
    private static double[] latLng(JsonObject address) {
        JsonArray point = address.getAsJsonArray("point");
        return new double[] {point.get(1).getAsDouble(), point.get(0).getAsDouble()};
    }
}
