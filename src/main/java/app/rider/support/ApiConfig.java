package app.rider.support;

/**
 * Where the traveler API lives. TravellerApplication sets baseUrl from the traveler_host
 * preference before RestClient builds its services.
 */
public final class ApiConfig {
    public static String baseUrl = "https://traveler.transit.example";

    private ApiConfig() {
    }
}
