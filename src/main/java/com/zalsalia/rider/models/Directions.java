/*
 * Holds route legs parsed from an API response and carries them through a Parcel. The nested
 * Deserializer pulls the directions object out of a wrapped response and maps it with the parent's
 * Gson. writeToParcel and the Parcel constructor move the legs as a typed list through
 * Leg.CREATOR.
 */
package com.zalsalia.rider.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsalia.rider.network.ApiResponse;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;

public class Directions implements Parcelable {

  @SerializedName("legs") public List<Leg> legs;

  public static class Deserializer extends ApiResponse.WrappedApiResponseDeserializer {

    /**
     * Captures the generic type ApiResponse<Directions>, so the type argument that erasure would
     * drop stays available to Gson.
     */
    public static final Type responseType = new TypeToken<ApiResponse<Directions>>() {
    }.getType();

    public Deserializer() {
      super(Directions.class);
    }

    @Override public Object parseData(JsonObject json) {
      // A missing directions key gives null data rather than a parse error.
      if (!json.has("directions")) {
        return null;
      }
      return getGson().fromJson(json.get("directions"), Directions.class);
    }
  }

  public Directions() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // A null legs list is written as a null marker, and createTypedArrayList reads it back as
    // null.
    dest.writeTypedList(legs);
  }

  public Directions(Parcel in) {
    legs = in.createTypedArrayList(Leg.CREATOR);
  }

  public static final Creator<Directions> CREATOR = new Creator<Directions>() {
    @Override public Directions createFromParcel(Parcel source) {
      return new Directions(source);
    }

    @Override public Directions[] newArray(int size) {
      return new Directions[size];
    }
  };
}
