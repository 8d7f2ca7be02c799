/*
 * Memberless marker for the dialog's host; the presenter casts it to TripFeedbackDialogFragment.
 */
package com.zalsalia.rider.feedback;

public interface TripFeedbackHost {
}
