/*
 * Stand-in for the zone-provider hook of the Android Joda-Time setup (an AAR, not served as a
 * jar): it checks a provider and hands the one that is set on to Joda-Time's DateTimeZone.
 */
package timezone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeZones {
    public static final Slot provider = new Slot();

    private TimeZones() {
    }

    /** A provider must know UTC, as UTC. */
    public static Provider validateProvider(Provider zoneProvider) {
        Set<String> ids = zoneProvider.getAvailableIDs();
        if (ids == null || !ids.contains("UTC") || !DateTimeZone.UTC.equals(zoneProvider.getZone("UTC"))) {
            throw new IllegalArgumentException("The zone provider does not hold UTC");
        }
        return zoneProvider;
    }

    /** Where the provider in use is kept: setting it sets Joda-Time's. */
    public static final class Slot {
        private final AtomicReference<Provider> current = new AtomicReference<>();

        public void set(Provider value) {
            DateTimeZone.setProvider(value);
            current.set(value);
        }

        public Provider get() {
            return current.get();
        }
    }
}
