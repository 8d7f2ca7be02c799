/*
 * Stand-in for the traveler API server, which can't be had here: a small in-process HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls, keeps riders and their sessions in memory,
 * and works out every answer from the request.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TravelerApiServer implements AutoCloseable {
    private static final String API = "/api/";
    private static final String SIGN_IN_PAGE = "/oauth/authorize";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Riders by email; each holds its password and profile. */
    private final Map<String, JsonObject> riders = new ConcurrentHashMap<>();
    /** Email of the rider each issued token belongs to. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** App versions below this one are locked out. */
    private volatile int minimumAppVersion;
    /** The areas served, from the data file this server ships. */
    private final JsonObject serviceArea = readServiceArea();
    /** The places service the app's place search, geocoding and walking routes call. */
    private final PlacesService places = new PlacesService();
    private final TripService trips = new TripService();
    private final List<JsonObject> cancellationSurveys = new CopyOnWriteArrayList<>();
    /** Each rider's saved places by category, in the order they were first saved. */
    private final Map<String, Map<String, JsonObject>> savedLocations = new ConcurrentHashMap<>();
    /** Codes the card issuer's sign-in page gave out and no exchange has used yet. */
    private final Set<String> cardCodes = ConcurrentHashMap.newKeySet();
    /** Card sign-ins with no linked rider, by the cache id the code's exchange answered with. */
    private final Set<String> cardSignIns = ConcurrentHashMap.newKeySet();

    private TravelerApiServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static TravelerApiServer start() throws IOException {
        TravelerApiServer server = new TravelerApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** The host to point traveler_host at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void setMinimumAppVersion(int version) {
        minimumAppVersion = version;
    }

    /** Moves this server's clock on, so that booked trips come further along. */
    public void passTime(Duration time) {
        trips.passTime(time);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = exchange.getRequestMethod() + " " + (path.startsWith(API) ? path.substring(API.length()) : path);
            if (route.equals("GET " + SIGN_IN_PAGE)) {
                sendSignInPage(exchange, query(exchange, "redirect_uri"));
                return;
            }
            JsonObject body = readBody(exchange.getRequestBody());
            Answer answer = route(route, body, exchange);
            send(exchange, answer.status, answer.json);
        } catch (RuntimeException e) {
            send(exchange, 500, errors(e.toString()).json);
        }
    }

    private Answer route(String route, JsonObject body, HttpExchange exchange) {
        switch (route) {
            case "POST v1/traveler/registrations":
                return register(body.getAsJsonObject("traveler"));
            case "POST v1/traveler/sessions":
                return login(body.getAsJsonObject("traveler"));
            case "DELETE v1/traveler/sessions":
                return signOut(query(exchange, "token"));
            case "POST v1/traveler/lockout":
                return lockout(body);
            case "POST v1/traveler/registrations/forgot_password":
                return forgotPassword(string(body, "email"));
            case "GET v2/traveler/opal_connect/oauth":
                return exchangeCardCode(query(exchange, "code"));
            case "POST v2/traveler/registrations":
                return registerCardHolder(string(body, "opal_connect_cache_id"));
            case "DELETE v2/traveler/registrations": {
                String email = email(exchange);
                if (email == null) {
                    return unauthorized();
                }
                riders.remove(email);
                return data(new JsonObject());
            }
            case "PUT v1/traveler/registrations":
                return changePassword(rider(exchange), body);
            case "PUT v1/traveler/sessions/update":
                return updateSession(exchange, body);
            case "GET v1/traveler/saved_locations": {
                String email = email(exchange);
                return email == null ? unauthorized()
                        : data(gson.toJsonTree(savedLocations.getOrDefault(email, Map.of()).values()));
            }
            case "POST v1/traveler/saved_locations": {
                String email = email(exchange);
                JsonObject location = body.getAsJsonObject("location");
                if (email == null) {
                    return unauthorized();
                }
                savedLocations.computeIfAbsent(email, rider -> new LinkedHashMap<>())
                        .put(string(location, "category"), location);
                return data(location);
            }
            case "GET v2/traveler/service_area":
                return data(serviceArea);
            case "GET v1/traveler/feature_settings":
                return data(new JsonObject());
            case "GET v2/traveler/opal_connect/configuration":
                return transportCardConfiguration();
            case "GET here/autosuggest":
                return new Answer(200, places.autosuggest(query(exchange, "q"), query(exchange, "at")));
            case "GET here/lookup": {
                JsonObject place = places.lookup(query(exchange, "id"));
                return place == null ? new Answer(404, errors("No such place.").json) : new Answer(200, place);
            }
            case "GET here/revgeocode":
                return new Answer(200, places.reverseGeocode(query(exchange, "at")));
            case "GET here/routes":
                return new Answer(200, places.walkingRoute(query(exchange, "origin"), query(exchange, "destination")));
            case "POST v2/traveler/service_availability_searches":
                return rider(exchange) == null ? unauthorized()
                        : data(trips.search(body, baseUrl() + API + "v2/traveler/service_availability_searches/"));
            case "POST v2/traveler/setup_intents":
                return setupIntent(rider(exchange));
            case "POST v2/traveler/surveys/service_request_cancellations":
                if (email(exchange) == null) {
                    return unauthorized();
                }
                cancellationSurveys.add(body);
                return data(new JsonObject());
            case "GET v2/traveler/service_requests": {
                String email = email(exchange);
                return email == null ? unauthorized() : data(trips.journeys(email));
            }
            case "GET v1/traveler/bookings/rateable": {
                String email = email(exchange);
                JsonObject rateable = email == null ? null : trips.rateable(email);
                return email == null ? unauthorized()
                        : rateable == null ? new Answer(404, errors("No trip to rate.").json) : data(rateable);
            }
            case "GET v1/traveler/bookings/upcoming": {
                String email = email(exchange);
                JsonObject upcoming = email == null ? null : trips.upcoming(email);
                return email == null ? unauthorized()
                        : upcoming == null ? new Answer(404, errors("No upcoming booking.").json) : data(upcoming);
            }
            default:
                if (route.matches("POST v2/traveler/service_availability_searches/\\d+/service_offerings/\\d+/service_requests")) {
                    String email = email(exchange);
                    if (email == null) {
                        return unauthorized();
                    }
                    String[] parts = route.split("/");
                    JsonObject request = trips.book(Long.parseLong(parts[3]), Long.parseLong(parts[5]), body, email,
                            baseUrl() + API + "v2/traveler/service_requests/");
                    return request == null ? new Answer(404, errors("No such offering.").json) : data(request);
                }
                if (route.matches("POST v2/traveler/service_requests/\\d+/feedback")) {
                    String[] parts = route.split("/");
                    JsonObject feedback = email(exchange) == null ? null
                            : trips.rate(Long.parseLong(parts[parts.length - 2]), body);
                    return feedback == null ? new Answer(404, errors("No such booking.").json) : data(feedback);
                }
                if (route.matches("DELETE v2/traveler/service_requests/\\d+")) {
                    JsonObject cancellation = email(exchange) == null ? null
                            : trips.cancel(Long.parseLong(route.substring(route.lastIndexOf('/') + 1)));
                    return cancellation == null ? new Answer(404, errors("No such booking.").json) : data(cancellation);
                }
                if (route.matches("GET v2/traveler/service_requests/\\d+(/journey)?")) {
                    String[] parts = route.split("/");
                    boolean journey = route.endsWith("/journey");
                    long id = Long.parseLong(parts[journey ? parts.length - 2 : parts.length - 1]);
                    JsonObject found = journey ? trips.journeyOf(id) : trips.request(id);
                    return found == null ? new Answer(404, errors("No such service request.").json) : data(found);
                }
                if (route.startsWith("GET v1/traveler/trips/")) {
                    JsonObject vehicle = email(exchange) == null ? null
                            : trips.vehicleLocation(route.substring(route.lastIndexOf('/') + 1));
                    return vehicle == null ? new Answer(404, errors("No such trip.").json) : data(vehicle);
                }
                if (route.matches("GET v2/traveler/service_availability_searches/\\d+/service_offerings/\\d+")) {
                    if (email(exchange) == null) {
                        return unauthorized();
                    }
                    String[] parts = route.split("/");
                    JsonObject offering = trips.offering(Long.parseLong(parts[3]), Long.parseLong(parts[5]));
                    if (offering == null) {
                        return new Answer(404, errors("No such offering.").json);
                    }
                    JsonObject discounted = trips.withPromoCode(offering, query(exchange, "promo_code"),
                            queryValues(exchange, "passengers[][fare_type]").size());
                    return discounted == null ? errors("This promo code is not valid.") : data(discounted);
                }
                if (route.startsWith("GET v2/traveler/service_availability_searches/")) {
                    JsonObject search = trips.find(Long.parseLong(route.substring(route.lastIndexOf('/') + 1)));
                    return search == null ? new Answer(404, errors("No such search.").json) : data(search);
                }
                return new Answer(404, errors("No such endpoint: " + route).json);
        }
    }

    private Answer register(JsonObject traveler) {
        String email = string(traveler, "email");
        String password = string(traveler, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return errors("Email and password are required.");
        }
        if (!password.equals(string(traveler, "password_confirmation"))) {
            return errors("Password confirmation doesn't match Password.");
        }
        return signUp(email, password, string(traveler, "first_name"), string(traveler, "last_name"));
    }

    /** Keeps a new rider under the email, unless it is taken, and answers with the rider signed in. */
    private Answer signUp(String email, String password, String first, String last) {
        String key = email.toLowerCase();
        JsonObject rider = new JsonObject();
        long id = ids.incrementAndGet();
        rider.addProperty("id", String.valueOf(id));
        rider.addProperty("email", email);
        rider.addProperty("username", email);
        rider.addProperty("first_name", first);
        rider.addProperty("last_name", last);
        rider.addProperty("referral_code", ((first == null || first.isEmpty()) ? "RIDER" : first.toUpperCase()) + id);
        rider.addProperty("password", password);
        if (riders.putIfAbsent(key, rider) != null) {
            return errors("Email has already been taken.");
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("user", withToken(rider, newSession(key)));
        return data(wrapped);
    }

    /**
     * A code from the card issuer's sign-in page, used once: no rider is linked to a card signed in
     * here, so the answer asks to link an account or sign up, with the id that sign-up names.
     */
    private Answer exchangeCardCode(String code) {
        if (code == null || !cardCodes.remove(code)) {
            return errors("The card issuer did not give this code.");
        }
        String cacheId = UUID.randomUUID().toString();
        cardSignIns.add(cacheId);
        JsonObject answer = new JsonObject();
        answer.addProperty("opal_connect_cache_id", cacheId);
        answer.addProperty("success", "No account is linked to this card yet. Link an existing account, or sign up with the card.");
        return data(answer);
    }

    /** Signs up the holder of a card sign-in that the code's exchange answered with. */
    private Answer registerCardHolder(String cacheId) {
        if (cacheId == null || !cardSignIns.remove(cacheId)) {
            return errors("No card sign-in to register.");
        }
        return signUp("card-" + cacheId + "@cards.transit.example", UUID.randomUUID().toString(), "Card", "Holder");
    }

    private Answer login(JsonObject traveler) {
        String email = string(traveler, "email");
        JsonObject rider = email == null ? null : riders.get(email.toLowerCase());
        if (rider == null || !rider.get("password").getAsString().equals(string(traveler, "password"))) {
            return errors("Invalid email or password.");
        }
        return data(withToken(rider, newSession(email.toLowerCase())));
    }

    private Answer signOut(String token) {
        if (token == null || sessions.remove(token) == null) {
            return unauthorized();
        }
        return data(new JsonObject());
    }

    private Answer lockout(JsonObject body) {
        String version = string(body, "app_version");
        JsonObject answer = new JsonObject();
        answer.addProperty("locked_out", version == null || Integer.parseInt(version) < minimumAppVersion);
        return new Answer(200, answer);
    }

    private Answer forgotPassword(String email) {
        if (email == null || !riders.containsKey(email.toLowerCase())) {
            return errors("Email not found.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Reset instructions were sent to " + email + ".");
        return new Answer(200, answer);
    }

    private Answer changePassword(JsonObject rider, JsonObject body) {
        if (rider == null) {
            return unauthorized();
        }
        if (!rider.get("password").getAsString().equals(string(body, "current_password"))) {
            return errors("Current password is invalid.");
        }
        String password = string(body, "password");
        if (password == null || password.isEmpty() || !password.equals(string(body, "password_confirmation"))) {
            return errors("Password confirmation doesn't match Password.");
        }
        rider.addProperty("password", password);
        JsonObject wrapped = new JsonObject();
        wrapped.add("user", withToken(rider, null));
        return data(wrapped);
    }

    /** A new setup intent for the signed-in rider to confirm a card against. */
    private Answer setupIntent(JsonObject rider) {
        if (rider == null) {
            return unauthorized();
        }
        JsonObject intent = new JsonObject();
        intent.addProperty("client_secret", "seti_" + ids.incrementAndGet() + "_secret_" + java.util.UUID.randomUUID());
        return data(intent);
    }

    /**
     * Keeps the device's push token the update carries, and answers with the rider and the token
     * that signed it, which the app keeps.
     */
    private Answer updateSession(HttpExchange exchange, JsonObject body) {
        JsonObject rider = rider(exchange);
        if (rider == null) {
            return unauthorized();
        }
        String pushToken = string(body, "push_token");
        if (pushToken != null) {
            rider.addProperty("push_token", pushToken);
        }
        return data(withToken(rider, token(exchange)));
    }

    /** The cancellation surveys riders have answered, in order. */
    public List<JsonObject> cancellationSurveys() {
        return cancellationSurveys;
    }

    /** The push token the rider's device last sent, or null. */
    public String pushToken(String email) {
        JsonObject rider = riders.get(email.toLowerCase());
        return rider == null ? null : string(rider, "push_token");
    }

    /** The rider whose token signs the request, or null. */
    private JsonObject rider(HttpExchange exchange) {
        String email = email(exchange);
        return email == null ? null : riders.get(email);
    }

    /** The email of the rider whose token signs the request, or null. */
    private String email(HttpExchange exchange) {
        String token = token(exchange);
        return token == null ? null : sessions.get(token);
    }

    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String prefix = "Token token=";
        return header == null || !header.startsWith(prefix) ? null : header.substring(prefix.length());
    }

    private String newSession(String email) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        return token;
    }

    /** The rider as the app reads a user: no password, with the session's token and app access. */
    private static JsonObject withToken(JsonObject rider, String token) {
        JsonObject user = rider.deepCopy();
        user.remove("password");
        if (token != null) {
            user.addProperty("auth_token", token);
        }
        JsonObject features = new JsonObject();
        features.addProperty("app_access", true);
        user.add("features", features);
        return user;
    }

    private static JsonObject readServiceArea() {
        try (InputStream in = TravelerApiServer.class.getResourceAsStream("service_area.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("The service area data is missing", e);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String query(HttpExchange exchange, String name) {
        List<String> values = queryValues(exchange, name);
        return values.isEmpty() ? null : values.get(0);
    }

    /** The values the name is given in the request's query, in order. */
    private static List<String> queryValues(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        List<String> values = new ArrayList<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Where the transport-card login starts, and where its page sends the code back to. */
    private Answer transportCardConfiguration() {
        JsonObject endpoints = new JsonObject();
        endpoints.addProperty("login", baseUrl() + SIGN_IN_PAGE + "?redirect_uri=" + baseUrl() + "/oauth/callback");
        endpoints.addProperty("external_login", baseUrl() + SIGN_IN_PAGE);
        JsonObject configuration = new JsonObject();
        configuration.add("endpoints", endpoints);
        return data(configuration);
    }

    /** Stand-in for the card issuer's sign-in page: signing in goes back to redirect_uri with a new code. */
    private void sendSignInPage(HttpExchange exchange, String redirectUri) throws IOException {
        String code = UUID.randomUUID().toString();
        cardCodes.add(code);
        String page = "<html><body><form action=\"" + redirectUri + "\">"
                + "<input type=\"hidden\" name=\"code\" value=\"" + code + "\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        send(exchange, 200, "text/html", page);
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json", gson.toJson(json));
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Answer data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("request_status", "success");
        answer.add("data", data);
        return new Answer(200, answer);
    }

    /** A refusal the app reads from the body: the request went through, its errors are listed. */
    private static Answer errors(String... messages) {
        JsonObject answer = new JsonObject();
        answer.addProperty("request_status", "error");
        JsonArray list = new JsonArray();
        for (String message : messages) {
            list.add(message);
        }
        answer.add("errors", list);
        return new Answer(200, answer);
    }

    private static Answer unauthorized() {
        return new Answer(401, errors("Invalid or expired token.").json);
    }

    private static final class Answer {
        final int status;
        final JsonElement json;

        Answer(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }
    }
}
