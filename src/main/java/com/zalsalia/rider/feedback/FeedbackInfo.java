package com.zalsalia.rider.feedback;

import android.os.Parcelable;

import com.zalsalia.rider.models.TimeZone;

/**
 * The trip a feedback request is about, as the feedback dialog shows and submits it.
 */
public abstract class FeedbackInfo implements Parcelable {
    public abstract String getBookingId();

    public abstract String getTripId();

    public abstract String getStartStopName();

    public abstract String getEndStopName();

    public abstract String getStartStopTime();

    public abstract TimeZone getTimeZone();

    public abstract String getHost();

    public abstract String getFeedbackUrl();
}
