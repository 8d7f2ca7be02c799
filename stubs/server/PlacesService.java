/*
 * Stand-in for the places service (HERE's search, geocoding and routing), which can't be had here:
 * it answers from the places in places.json, which it ships. Suggestions are the places whose
 * address holds the typed text, nearest first; the address at a point is the nearest place within
 * a kilometre; a walking route goes straight between its ends at 1.3 m/s.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class PlacesService {
    private static final double EARTH_RADIUS_METRES = 6371000;
    private static final double WALKING_METRES_PER_SECOND = 1.3;

    private final List<JsonObject> places = new ArrayList<>();

    PlacesService() {
        try (InputStream in = PlacesService.class.getResourceAsStream("places.json")) {
            for (JsonElement place : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                places.add(place.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("The places data is missing", e);
        }
    }

    JsonObject autosuggest(String text, String at) {
        double[] near = point(at);
        String wanted = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places) {
            if (place.get("label").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(near, place)));
        return items(found);
    }

    /** The place with the id, or null. */
    JsonObject lookup(String id) {
        for (JsonObject place : places) {
            if (place.get("id").getAsString().equals(id)) {
                return item(place);
            }
        }
        return null;
    }

    JsonObject reverseGeocode(String at) {
        double[] point = point(at);
        JsonObject nearest = places.stream().min(Comparator.comparingDouble(place -> distance(point, place))).orElse(null);
        List<JsonObject> found = new ArrayList<>();
        if (nearest != null && distance(point, nearest) <= 1000) {
            found.add(nearest);
        }
        return items(found);
    }

    /**
     * A routing service follows the walkable paths between the two ends and returns the route's
     * shape; this one draws a single straight segment, and the duration is that segment's
     * great-circle length at 1.3 m/s, so 1300 m gives 1000 s.
     */
    JsonObject walkingRoute(String origin, String destination) {
        double[] from = point(origin);
        double[] to = point(destination);
        JsonArray points = new JsonArray();
        points.add(pair(from));
        points.add(pair(to));
        JsonObject route = new JsonObject();
        route.add("points", points);
        route.addProperty("duration", Math.round(metres(from, to) / WALKING_METRES_PER_SECOND));
        return route;
    }

    private static JsonArray pair(double[] point) {
        JsonArray pair = new JsonArray();
        pair.add(point[0]);
        pair.add(point[1]);
        return pair;
    }

    private JsonObject items(List<JsonObject> found) {
        JsonArray items = new JsonArray();
        for (JsonObject place : found) {
            items.add(item(place));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    private static JsonObject item(JsonObject place) {
        JsonObject address = new JsonObject();
        address.addProperty("label", place.get("label").getAsString());
        JsonObject position = new JsonObject();
        position.addProperty("lat", place.get("lat").getAsDouble());
        position.addProperty("lng", place.get("lng").getAsDouble());
        JsonObject item = new JsonObject();
        item.addProperty("id", place.get("id").getAsString());
        item.add("address", address);
        item.add("position", position);
        return item;
    }

    /** "latitude,longitude" as two numbers. */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static double distance(double[] point, JsonObject place) {
        return metres(point, new double[] {place.get("lat").getAsDouble(), place.get("lng").getAsDouble()});
    }

    /** Great-circle distance in metres. */
    static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
