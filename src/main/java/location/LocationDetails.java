package location;

/**
 * The app's location-details component, as the service locator keeps it: the zone and
 * neighborhood the device reports, null where it reports none.
 */
public interface LocationDetails {
    String getZone();

    String getNeighborhood();
}
