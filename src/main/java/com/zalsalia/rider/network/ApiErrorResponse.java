package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import app.splash.Logger2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

abstract class ApiErrorResponse {

  public ApiErrorResponse() {}

  /**
   * A list of errors encountered with the given request.
   */
  @SerializedName("errors")
  public abstract List<String> errors();

  /**
   * Merges the error messages into a new line delimited list.
   */
  public String getErrorMessage() {
    return Logger2.join(errors(), "\n");
  }

  public static ApiErrorResponse create() {
    // The list from Collections.emptyList is immutable, so adding an error to this instance throws
    // UnsupportedOperationException.
    return new AutoValue_ApiErrorResponse(Collections.<String>emptyList());
  }

  /**
   * Gson needs this adapter because ApiErrorResponse is abstract and cannot be instantiated
   * directly.
   */
  public static TypeAdapter<ApiErrorResponse> typeAdapter(Gson gson) {
    return new AutoValue_ApiErrorResponse.GsonTypeAdapter(gson);
  }

}
