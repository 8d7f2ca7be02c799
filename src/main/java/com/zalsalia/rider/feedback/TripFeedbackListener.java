/*
 * Callbacks read by showSubmittedAndDismiss: one is told of submission, one decides whether
 * dismissal proceeds.
 */
package com.zalsalia.rider.feedback;

public interface TripFeedbackListener {
    boolean canDismiss();
    void onFeedbackSubmitted();
}
