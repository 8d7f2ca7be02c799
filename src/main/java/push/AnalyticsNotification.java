package push;

/**
 * A notification whose taps are counted under an analytics identifier.
 */
public interface AnalyticsNotification {
    String getAnalyticIdentifier();
}
