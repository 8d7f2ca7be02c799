package location;

import app.context.AppContextHolder;

/**
 * The location-details component, made for the application's context.
 */
public final class LocationDetailsProvider implements LocationDetails {
    public final AppContextHolder contextHolder;

    public LocationDetailsProvider(AppContextHolder contextHolder, Object module) {
        this.contextHolder = contextHolder;
    }
}
