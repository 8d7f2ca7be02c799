/*
 * Base view role for the dialog; the presenter casts it to reach its widgets.
 */
package com.zalsalia.rider.feedback;

import mvp.BaseView;

public interface TripFeedbackView extends BaseView {
}
