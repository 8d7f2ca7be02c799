/*
 * Always enabled, with an empty label and the given code.
 */
package app.trip.summary;

public class DefaultSummary extends SummaryBase {
    public DefaultSummary(String code) {
        super(true, "", code);
    }
}
