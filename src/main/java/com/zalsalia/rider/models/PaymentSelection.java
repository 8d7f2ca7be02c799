/*
 * Wraps a PaymentMethod with a selection flag and label, starting unselected with an empty label.
 */
package com.zalsalia.rider.models;

public class PaymentSelection {
    public boolean selected;
    public PaymentMethod paymentMethod;
    public String label;

    public PaymentSelection(PaymentMethod paymentMethod) {
        selected = false;
        label = "";
        this.paymentMethod = paymentMethod;
    }
}
