/*
 * Holds the cancellation survey options and the word limit for extra details. Gson reads them from
 * JSON, and the class can be written to and read back from a Parcel.
 */
package com.zalsalia.rider.models

import android.os.Parcel
import android.os.Parcelable

/** @param detailLimit limit for additional details. */
data class BookingCancellation(
    @com.google.gson.annotations.SerializedName("cancellation_survey_options") val reasons: List<SurveyOption>?,
    @com.google.gson.annotations.SerializedName("additional_info_word_limit") val detailLimit: Int?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: first the option list, then the limit. A
     * null limit comes back as null.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(SurveyOption.CREATOR),
        source.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(reasons)
        writeValue(detailLimit)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BookingCancellation> {
        override fun createFromParcel(source: Parcel): BookingCancellation = BookingCancellation(source)
        override fun newArray(size: Int): Array<BookingCancellation?> = arrayOfNulls(size)
    }
}
