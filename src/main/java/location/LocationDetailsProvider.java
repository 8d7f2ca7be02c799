package location;

import java.util.TimeZone;

import javax.inject.Provider;

import app.context.AppContextHolder;

/**
 * The location-details component, made for the application's context. Its details are the
 * device's time zone; the device reports no neighborhood.
 */
public final class LocationDetailsProvider implements LocationDetails {
    public final AppContextHolder contextHolder;
    public final Provider<LocationDetails> details = () -> this;

    public LocationDetailsProvider(AppContextHolder contextHolder, Object module) {
        this.contextHolder = contextHolder;
    }

    @Override
    public String getZone() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getNeighborhood() {
        return null;
    }
}
