/*
 * Parcelable state of the feedback dialog: the trip's FeedbackInfo, the typed comments and the
 * star rating, starting as empty text and zero.
 */
package com.zalsalia.rider.feedback;

import android.os.Parcel;
import android.os.Parcelable;

class TripFeedbackViewModel implements Parcelable {
    public FeedbackInfo info;
    public String comments = "";
    public float rating = 0.0f;

    public TripFeedbackViewModel(FeedbackInfo info) {
        this.info = info;
    }

    public String getBookingId() {
        return info.getBookingId();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Written as info, comments, rating; the Parcel constructor reads them in exactly this order,
     * and any mismatch would put values in the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeString(comments);
        dest.writeFloat(rating);
    }

    private TripFeedbackViewModel(Parcel in) {
        info = in.readParcelable(FeedbackInfo.class.getClassLoader());
        comments = in.readString();
        rating = in.readFloat();
    }

    public static final Parcelable.Creator<TripFeedbackViewModel> CREATOR
            = new Parcelable.Creator<TripFeedbackViewModel>() {
        public TripFeedbackViewModel createFromParcel(Parcel in) {
            return new TripFeedbackViewModel(in);
        }

        public TripFeedbackViewModel[] newArray(int size) {
            return new TripFeedbackViewModel[size];
        }
    };

}
