/*
 * Parcels an image's thumbnail and standard URL strings, thumbUrl first, and CREATOR reads them
 * back in the same order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Image extends $AutoValue_Image {

    public static final Parcelable.Creator<AutoValue_Image> CREATOR = new Parcelable.Creator<AutoValue_Image>() {
        @Override
        public AutoValue_Image createFromParcel(Parcel parcel) {
            return new AutoValue_Image(
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public AutoValue_Image[] newArray(int i) {
            return new AutoValue_Image[i];
        }
    };

    public AutoValue_Image(
            String thumbUrl,
            String standardUrl) {
        super(
                thumbUrl,
                standardUrl
        );
    }

    /**
     * Both strings are written without a presence flag, leaving null handling to Parcel's string
     * encoding. Unlike the flagged models, this one has no int to read before either string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbUrl);
        dest.writeString(standardUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
