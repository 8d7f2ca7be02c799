package journey;

import com.zalsalia.rider.models.Journey;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The rider's latest journey, shared by the screens that show it; null when there is none.
 */
public class JourneyStore {
    public final AtomicReference<Journey> latestJourney = new AtomicReference<>();

    public Journey getLatestJourney() {
        return latestJourney.get();
    }
}
