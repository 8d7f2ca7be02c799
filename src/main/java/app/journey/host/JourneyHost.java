package app.journey.host;

/**
 * What the journey's item builders and header stages are built for: the journey presenter, which
 * they cast back to reach the journey and its context.
 */
public interface JourneyHost {
}
