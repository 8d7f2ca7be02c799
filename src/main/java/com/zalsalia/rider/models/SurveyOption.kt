/*
 * Holds one cancellation survey choice, a key and its reason text. Gson reads it from JSON, and it
 * is written to and read back from a Parcel.
 */
package com.zalsalia.rider.models

import android.os.Parcel
import android.os.Parcelable

data class SurveyOption(
    @com.google.gson.annotations.SerializedName("key") val key: String?,
    @com.google.gson.annotations.SerializedName("reason") val reason: String?
) : Parcelable {
    /**
     * Reads key, then reason, matching the order writeToParcel uses.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(reason)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SurveyOption> {
        override fun createFromParcel(source: Parcel): SurveyOption = SurveyOption(source)
        override fun newArray(size: Int): Array<SurveyOption?> = arrayOfNulls(size)
    }
}
