/*
 * Models a rating with comments tied to a booking, parsed from API JSON and carried through a
 * Parcel. The Deserializer pulls the feedback object out of a wrapped response. writeToParcel and
 * the Parcel constructor move the six fields in one fixed order.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsalia.rider.network.ApiResponse;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Feedback implements Parcelable {

  @SerializedName("id") public String id;

  @SerializedName("booking_id") public String bookingId;

  @SerializedName("comments") public String comments;

  @SerializedName("rating") public float rating;

  @SerializedName("created_at") public String createdAt;

  @SerializedName("updated_at") public String updatedAt;

  public static class Deserializer extends ApiResponse.WrappedApiResponseDeserializer {

    /**
     * Type token for ApiResponse<Feedback>, which keeps the generic argument available at runtime.
     */
    public static final Type responseType = new TypeToken<ApiResponse<Feedback>>() {
    }.getType();

    public Deserializer() {
      super(Feedback.class);
    }

    @Override public Object parseData(JsonObject json) {
      // Without a feedback key the data is null instead of a parse failure.
      if (!json.has("feedback")) {
        return null;
      }
      return getGson().fromJson(json.get("feedback"), Feedback.class);
    }
  }

  public Feedback() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Fields are written as id, bookingId, comments, rating, createdAt, updatedAt. The Parcel
    // constructor reads them in exactly this order, so both must change together.
    dest.writeString(this.id);
    dest.writeString(this.bookingId);
    dest.writeString(this.comments);
    dest.writeFloat(this.rating);
    dest.writeString(this.createdAt);
    dest.writeString(this.updatedAt);
  }

  public Feedback(Parcel in) {
    this.id = in.readString();
    this.bookingId = in.readString();
    this.comments = in.readString();
    this.rating = in.readFloat();
    this.createdAt = in.readString();
    this.updatedAt = in.readString();
  }

  public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
    @Override public Feedback createFromParcel(Parcel source) {
      return new Feedback(source);
    }

    @Override public Feedback[] newArray(int size) {
      return new Feedback[size];
    }
  };
}
