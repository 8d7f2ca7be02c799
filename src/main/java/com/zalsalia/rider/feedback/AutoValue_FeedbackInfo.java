/*
 * Adds Parcelable support to the feedback value so that it can travel in a Bundle, as
 * TripFeedbackDialogFragment does with its arguments. writeToParcel and createFromParcel must keep
 * the same field order: five strings, the TimeZone as a parcelable, then host and feedbackUrl.
 */
package com.zalsalia.rider.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsalia.rider.models.TimeZone;

final class AutoValue_FeedbackInfo extends $AutoValue_FeedbackInfo {

    public static final Parcelable.Creator<AutoValue_FeedbackInfo> CREATOR
            = new Parcelable.Creator<AutoValue_FeedbackInfo>() {
        @Override
        public AutoValue_FeedbackInfo createFromParcel(Parcel in) {
            // Values are read back in the order they were written and pass through the checking
            // constructor, so a null string or TimeZone in the parcel ends in
            // NullPointerException.
            return new AutoValue_FeedbackInfo(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    (TimeZone) in.readParcelable(TimeZone.class.getClassLoader()),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_FeedbackInfo[] newArray(int size) {
            return new AutoValue_FeedbackInfo[size];
        }
    };

    public AutoValue_FeedbackInfo(
            String bookingId,
            String tripId,
            String startStopName,
            String endStopName,
            String startStopTime,
            TimeZone timeZone,
            String host,
            String feedbackUrl) {
        super(
                bookingId,
                tripId,
                startStopName,
                endStopName,
                startStopTime,
                timeZone,
                host,
                feedbackUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getBookingId());
        dest.writeString(getTripId());
        dest.writeString(getStartStopName());
        dest.writeString(getEndStopName());
        dest.writeString(getStartStopTime());
        // The TimeZone is written with the caller's flags and read back with its own class loader
        // in createFromParcel.
        dest.writeParcelable(getTimeZone(), flags);
        dest.writeString(getHost());
        dest.writeString(getFeedbackUrl());
    }
}
