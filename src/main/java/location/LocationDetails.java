package location;

/**
 * The app's location-details component, as the service locator keeps it.
 */
public interface LocationDetails {
}
