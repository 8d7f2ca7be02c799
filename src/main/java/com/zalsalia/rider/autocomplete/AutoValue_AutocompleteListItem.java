/*
 * Makes AutocompleteListItem parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order to rebuild an equal item. A presence flag before
 * placeId lets a null id survive the round trip, and the saved flag travels as an int.
 */
package com.zalsalia.rider.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AutocompleteListItem extends $AutoValue_AutocompleteListItem {

    public static final Parcelable.Creator<AutoValue_AutocompleteListItem> CREATOR
            = new Parcelable.Creator<AutoValue_AutocompleteListItem>() {
        @Override
        public AutoValue_AutocompleteListItem createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads consume the parcel in
            // exactly the order writeToParcel used: three strings, then the flag with an optional
            // id, then the type and the saved flag.
            return new AutoValue_AutocompleteListItem(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_AutocompleteListItem[] newArray(int size) {
            return new AutoValue_AutocompleteListItem[size];
        }
    };

    public AutoValue_AutocompleteListItem(
            String address,
            String primaryText,
            String secondaryText,
            String placeId,
            int viewType,
            boolean round) {
        super(address, primaryText, secondaryText, placeId, viewType, round);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three strings are written with no presence flag, which works because the
        // constructor never lets them be null.
        dest.writeString(getAddress());
        dest.writeString(getMainText());
        dest.writeString(getLabel());

        // 1 marks a missing place id, 0 is followed by the id itself
        if (getPlaceId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPlaceId());
        }

        dest.writeInt(getType());
        // isSaved is stored as 1 or 0, and CREATOR turns only 1 back into true.
        dest.writeInt(isSaved() ? 1 : 0);
    }
}
