package store;

import journey.JourneyStore;

/**
 * Hands out the app's one journey store.
 */
public interface JourneyComponent {
    JourneyStore getJourneyStore();
}
