/*
 * Adds a details text and a count to the enabled flag, label and code of SummaryBase.
 */
package app.trip.summary;

public class ExtendedSummary extends SummaryBase {
    public String details;
    public int count;

    public ExtendedSummary(boolean enabled, int count, String label, String code, String details) {
        super(enabled, label, code);
        this.details = details;
        this.count = count;
    }
}
