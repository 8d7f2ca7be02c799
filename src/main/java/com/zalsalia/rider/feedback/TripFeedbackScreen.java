/*
 * Error-view role for the dialog; the presenter casts it to reach the fragment's DialogHelper.
 */
package com.zalsalia.rider.feedback;

import mvp.BaseErrorView;

public interface TripFeedbackScreen extends BaseErrorView {
}
