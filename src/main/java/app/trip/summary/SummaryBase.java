/*
 * Mutable holder of the enabled flag, label and code that the summary types share.
 */
package app.trip.summary;

public class SummaryBase {
    public String code;
    public String label;
    public boolean enabled;

    public SummaryBase(boolean enabled, String label, String code) {
        this.enabled = enabled;
        this.label = label;
        this.code = code;
    }
}
