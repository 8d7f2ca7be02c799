/*
 * Stand-in for the transit service's trip search, which can't be had here: a search offers three
 * trips between the two given points, picked up 5, 15 and 25 minutes after the asked time (or
 * arriving by it when the rider asked to arrive), each in a ten-minute window, riding at 30 km/h,
 * priced from the distance for each passenger. Points closer than 200 m give no offerings. Booking
 * an offering (paid in cash; a card is refused, as billing is not had here) makes a service request
 * and its journey: a walk to the pickup, the ride between the pickup and drop-off stops within the
 * offering's windows, and a walk to the destination. A promo code it holds takes its share off an
 * offering's fare, when checked and when booked with. A rider's journeys to come are listed as live.
 * A cancelled booking moves to the past, and the cancellation asks why with a short survey. A trip
 * whose drop-off window has passed can be rated once; the latest such trip is the one to rate.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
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
    /** The promo codes this server takes, with how much each takes off a fare. */
    private static final Map<String, Integer> PROMO_CODES_PERCENT_OFF = Map.of("WELCOME10", 10);

    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, JsonObject> searches = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> requests = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> journeys = new ConcurrentHashMap<>();
    private final Map<Long, String> riders = new ConcurrentHashMap<>();
    /** How far this server's clock runs ahead of the machine's, moved on by passTime. */
    private volatile Duration clockAhead = Duration.ZERO;

    void passTime(Duration time) {
        clockAhead = clockAhead.plus(time);
    }

    private OffsetDateTime now() {
        return OffsetDateTime.now(ZoneId.of(TIME_ZONE)).plus(clockAhead);
    }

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
                : now();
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
        search.addProperty("completed_at", now().toString());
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

    /**
     * Books the offering of the search for the rider, as the payload asks; null when there is no
     * such offering. The request and its journey are kept under addresses starting with base.
     */
    JsonObject book(long searchId, long offeringId, JsonObject payload, String email, String base) {
        JsonObject search = searches.get(searchId);
        JsonObject offering = offering(searchId, offeringId);
        if (offering == null) {
            return null;
        }
        JsonElement promoCode = payload.get("promo_code");
        JsonObject discounted = promoCode == null || promoCode.isJsonNull() ? null
                : withPromoCode(offering, promoCode.getAsString(), search.get("num_pax").getAsInt());
        offering = discounted == null ? offering : discounted;
        long id = ids.incrementAndGet();
        String method = payload.has("payment_method") ? payload.get("payment_method").getAsString() : "cash";
        String self = base + id;
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("self", self);
        request.add("origin", search.get("origin"));
        request.add("destination", search.get("destination"));
        request.add("pickup", offering.get("pickup"));
        request.add("dropoff", offering.get("dropoff"));
        if (!"cash".equals(method)) {
            request.addProperty("state", "error");
            request.addProperty("error_message", "The card payment was declined.");
            requests.put(id, request);
            return request;
        }
        request.addProperty("state", "created");
        int passengers = search.get("num_pax").getAsInt();
        JsonObject booking = new JsonObject();
        booking.addProperty("num_pax", passengers);
        booking.addProperty("full_price_pax", passengers);
        booking.addProperty("discounted_pax", 0);
        booking.addProperty("amount", offering.getAsJsonObject("meta").get("total_price").getAsDouble());
        booking.addProperty("currency", "AUD");
        booking.addProperty("payment_method", method);
        booking.add("passengers", payload.has("passengers") ? payload.get("passengers") : new JsonArray());
        request.add("booking", booking);
        requests.put(id, request);
        journeys.put(id, journey(id, self, search, offering, method));
        riders.put(id, email);
        return request;
    }

    /** The offering of the search, or null. */
    JsonObject offering(long searchId, long offeringId) {
        JsonObject search = searches.get(searchId);
        for (JsonElement element : search == null ? new JsonArray() : search.getAsJsonArray("service_offerings")) {
            if (element.getAsJsonObject().get("id").getAsLong() == offeringId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The offering with the promo code's discount taken off its fare for the passengers, the new
     * fare also given as its meta's message; null when the code is not one this server holds.
     */
    JsonObject withPromoCode(JsonObject offering, String code, int passengers) {
        Integer percentOff = code == null ? null : PROMO_CODES_PERCENT_OFF.get(code);
        if (percentOff == null) {
            return null;
        }
        double fare = Math.max(1, passengers) * offering.get("unit_price").getAsDouble() * (100 - percentOff) / 100;
        String price = String.format(java.util.Locale.ROOT, "%.2f", fare);
        JsonObject discounted = offering.deepCopy();
        JsonObject meta = discounted.getAsJsonObject("meta");
        meta.addProperty("scaled_price", price);
        meta.addProperty("total_price", price);
        meta.addProperty("message", price);
        return discounted;
    }

    /** Cancels the booking, answering with the survey's options; null when there is no such booking. */
    JsonObject cancel(long id) {
        JsonObject request = requests.get(id);
        if (request == null || !journeys.containsKey(id)) {
            return null;
        }
        request.addProperty("state", "cancelled");
        journeys.get(id).addProperty("state", "cancelled");
        JsonArray options = new JsonArray();
        options.add(option("plans_changed", "My plans changed"));
        options.add(option("too_long", "The pickup is too late"));
        options.add(option("other", "Something else"));
        JsonObject cancellation = new JsonObject();
        cancellation.add("cancellation_survey_options", options);
        cancellation.addProperty("additional_info_word_limit", 50);
        return cancellation;
    }

    private static JsonObject option(String key, String reason) {
        JsonObject option = new JsonObject();
        option.addProperty("key", key);
        option.addProperty("reason", reason);
        return option;
    }

    JsonObject request(long id) {
        return requests.get(id);
    }

    JsonObject journeyOf(long id) {
        JsonObject journey = journeys.get(id);
        return journey == null ? null : progressed(journey);
    }

    /**
     * The journey with its ride's stops as the vehicle has come to them by now: the pickup stop
     * reached and left at the departure time, the drop-off stop reached at the arrival time.
     */
    private JsonObject progressed(JsonObject journey) {
        JsonObject ride = ride(journey);
        JsonArray stops = ride.getAsJsonArray("stops");
        OffsetDateTime now = now();
        boolean departed = !now.isBefore(OffsetDateTime.parse(ride.get("departure_time").getAsString()));
        stops.get(0).getAsJsonObject().addProperty("reached", departed);
        stops.get(0).getAsJsonObject().addProperty("departed", departed);
        stops.get(1).getAsJsonObject().addProperty("reached", !now.isBefore(OffsetDateTime.parse(ride.get("arrival_time").getAsString())));
        return journey;
    }

    /**
     * Where the vehicle of a journey's ride ("trip-" and the booking's id) is now: at the pickup
     * stop until its departure, then along the straight line to the drop-off stop, which it reaches
     * at its arrival time. Null for an unknown trip.
     */
    JsonObject vehicleLocation(String tripId) {
        JsonObject journey = tripId.startsWith("trip-") ? journeys.get(Long.parseLong(tripId.substring(5))) : null;
        if (journey == null) {
            return null;
        }
        JsonObject ride = ride(journey);
        JsonArray stops = ride.getAsJsonArray("stops");
        JsonObject from = stops.get(0).getAsJsonObject();
        JsonObject to = stops.get(1).getAsJsonObject();
        long departure = OffsetDateTime.parse(ride.get("departure_time").getAsString()).toEpochSecond();
        long arrival = OffsetDateTime.parse(ride.get("arrival_time").getAsString()).toEpochSecond();
        long now = now().toEpochSecond();
        double done = Math.max(0, Math.min(1, (now - departure) / (double) Math.max(1, arrival - departure)));
        double fromLat = from.get("latitude").getAsDouble();
        double fromLng = from.get("longitude").getAsDouble();
        double toLat = to.get("latitude").getAsDouble();
        double toLng = to.get("longitude").getAsDouble();
        JsonObject location = new JsonObject();
        location.addProperty("latitude", fromLat + (toLat - fromLat) * done);
        location.addProperty("longitude", fromLng + (toLng - fromLng) * done);
        location.addProperty("bearing", (Math.toDegrees(Math.atan2(toLng - fromLng, toLat - fromLat)) + 360) % 360);
        location.addProperty("speed", done > 0 && done < 1 ? RIDE_METRES_PER_MINUTE / 60 : 0);
        location.addProperty("accuracy", 5);
        location.addProperty("connected", true);
        return location;
    }

    /** The rider's journeys: live ones (none ends here) and past, cancelled ones. */
    JsonObject journeys(String email) {
        JsonArray live = new JsonArray();
        JsonArray past = new JsonArray();
        for (Map.Entry<Long, String> entry : riders.entrySet()) {
            if (entry.getValue().equals(email)) {
                JsonObject journey = progressed(journeys.get(entry.getKey()));
                ("cancelled".equals(journey.get("state").getAsString()) ? past : live).add(journey);
            }
        }
        JsonObject collection = new JsonObject();
        collection.add("live", live);
        collection.add("past", past);
        return collection;
    }

    /** The rider's journey picked up soonest, or null. */
    JsonObject upcoming(String email) {
        JsonObject soonest = null;
        for (JsonElement element : journeys(email).getAsJsonArray("live")) {
            JsonObject journey = element.getAsJsonObject();
            if (soonest == null || pickup(journey).isBefore(pickup(soonest))) {
                soonest = journey;
            }
        }
        return soonest;
    }

    /** The rider's latest trip that has ended, is not cancelled and is not rated yet, or null. */
    JsonObject rateable(String email) {
        JsonObject latest = null;
        OffsetDateTime now = now();
        for (JsonElement element : journeys(email).getAsJsonArray("live")) {
            JsonObject journey = element.getAsJsonObject();
            if (!journey.has("feedback") && dropoffEnd(journey).isBefore(now)
                    && (latest == null || dropoffEnd(journey).isAfter(dropoffEnd(latest)))) {
                latest = journey;
            }
        }
        return latest;
    }

    /** Keeps the rating of the booking's trip, answered as feedback; null when there is no such booking. */
    JsonObject rate(long id, JsonObject feedback) {
        JsonObject journey = journeys.get(id);
        if (journey == null) {
            return null;
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("id", String.valueOf(id));
        kept.addProperty("booking_id", String.valueOf(id));
        kept.add("rating", feedback.get("rating"));
        kept.add("comments", feedback.get("comments"));
        kept.addProperty("created_at", now().toString());
        journey.add("feedback", kept);
        return kept;
    }

    /** A journey's ride: the stage between its two walks. */
    private static JsonObject ride(JsonObject journey) {
        return journey.getAsJsonArray("stages").get(1).getAsJsonObject();
    }

    private static OffsetDateTime dropoffEnd(JsonObject journey) {
        JsonArray stops = ride(journey).getAsJsonArray("stops");
        return OffsetDateTime.parse(stops.get(1).getAsJsonObject().getAsJsonObject("arrival_window").get("upper_bound").getAsString());
    }

    private static OffsetDateTime pickup(JsonObject journey) {
        return OffsetDateTime.parse(ride(journey).get("departure_time").getAsString());
    }

    private static JsonObject journey(long id, String self, JsonObject search, JsonObject offering, String method) {
        JsonObject pickup = offering.getAsJsonObject("pickup");
        JsonObject dropoff = offering.getAsJsonObject("dropoff");
        JsonObject journey = new JsonObject();
        journey.addProperty("booking_id", String.valueOf(id));
        journey.addProperty("payment_method", method);
        journey.addProperty("expired", false);
        journey.addProperty("state", "created");
        journey.add("origin", address(search.getAsJsonObject("origin")));
        journey.add("destination", address(search.getAsJsonObject("destination")));
        JsonObject price = new JsonObject();
        price.addProperty("currency", "AUD");
        price.add("scaled_price", offering.getAsJsonObject("meta").get("scaled_price"));
        price.add("total_price", offering.getAsJsonObject("meta").get("total_price"));
        price.add("unit_price", offering.get("unit_price"));
        journey.add("price", price);
        JsonArray stages = new JsonArray();
        stages.add(stage("walk", search.getAsJsonObject("origin"), pickup));
        JsonObject ride = stage("ride", pickup, dropoff);
        JsonArray stops = new JsonArray();
        stops.add(stop(pickup, "1", true));
        stops.add(stop(dropoff, "2", false));
        ride.add("stops", stops);
        ride.addProperty("departure_time", pickup.get("lower_bound").getAsString());
        ride.addProperty("arrival_time", dropoff.get("lower_bound").getAsString());
        ride.addProperty("pickup_scheduled_time", pickup.get("lower_bound").getAsString());
        ride.addProperty("trip_id", "trip-" + id);
        ride.addProperty("trip_name", "Trip " + id);
        ride.addProperty("trip_status", "unassigned");
        ride.addProperty("dropoff_known", true);
        ride.addProperty("num_pax", search.get("num_pax").getAsInt());
        stages.add(ride);
        stages.add(stage("walk", dropoff, search.getAsJsonObject("destination")));
        journey.add("stages", stages);
        JsonObject links = new JsonObject();
        links.addProperty("self", self + "/journey");
        journey.add("links", links);
        return journey;
    }

    private static JsonObject stage(String mode, JsonObject from, JsonObject to) {
        JsonObject stage = new JsonObject();
        stage.addProperty("mode", mode);
        stage.add("origin", address(from));
        stage.add("destination", address(to));
        double metres = PlacesService.metres(latLng(from), latLng(to));
        double seconds = "walk".equals(mode) ? metres / 1.3 : metres / RIDE_METRES_PER_MINUTE * 60;
        stage.add("distance", property(Math.round(metres) + " m", Math.round(metres)));
        stage.add("duration", property(Math.max(1, Math.round(seconds / 60)) + " min", Math.round(seconds)));
        JsonObject zone = new JsonObject();
        zone.addProperty("name", TIME_ZONE);
        stage.add("time_zone", zone);
        return stage;
    }

    private static JsonObject property(String text, long value) {
        JsonObject property = new JsonObject();
        property.addProperty("text", text);
        property.addProperty("value", value);
        return property;
    }

    private static JsonObject stop(JsonObject place, String ordinal, boolean pickup) {
        double[] point = latLng(place);
        JsonObject stop = new JsonObject();
        stop.addProperty("name", name(place));
        stop.addProperty("ordinal", ordinal);
        stop.addProperty("status", "scheduled");
        stop.addProperty("pickup", pickup);
        stop.addProperty("dropoff", !pickup);
        stop.addProperty("latitude", point[0]);
        stop.addProperty("longitude", point[1]);
        JsonObject window = new JsonObject();
        window.add("lower_bound", place.get("lower_bound"));
        window.add("upper_bound", place.get("upper_bound"));
        stop.add("arrival_window", window);
        return stop;
    }

    private static String name(JsonObject place) {
        return place.has("name") && !place.get("name").isJsonNull() ? place.get("name").getAsString() : "";
    }

    /** A trip address as a journey gives it: a name and a point. */
    private static JsonObject address(JsonObject place) {
        double[] point = latLng(place);
        JsonObject address = new JsonObject();
        String name = name(place);
        address.addProperty("name", name);
        address.addProperty("address", name);
        address.addProperty("latitude", point[0]);
        address.addProperty("longitude", point[1]);
        return address;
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
