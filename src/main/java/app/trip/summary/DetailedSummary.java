/*
 * Adds a count, a details text, a comment, a reference and a payment method to the enabled flag,
 * label and code that SummaryBase holds.
 */
package app.trip.summary;

import com.zalsalia.rider.models.PaymentMethod;

public class DetailedSummary extends SummaryBase {
    public int count;
    public String details;
    public String comment;
    public String reference;
    public PaymentMethod paymentMethod;

    public DetailedSummary(boolean enabled, int index, String label, String code, String details, int count, String reference, PaymentMethod paymentMethod, String comment) {
        super(enabled, label, code);
        this.details = details;
        this.count = count;
        this.reference = reference;
        this.paymentMethod = paymentMethod;
        this.comment = comment;
    }
}
