package com.zalsalia.rider.network;

import com.google.gson.annotations.SerializedName;

import app.splash.Logger2;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Generic entity to wrap the response from any API response our server sends.
 */
public class ApiResponse<T> {

  /**
   * Describes the outcome of the request ("success" or "error").
   */
  @SerializedName("request_status") public String request_status;

  /**
   * Error messages when a request was rejected.
   */
  @SerializedName("errors")
  public ErrorResponse apiErrorResponse;

  /**
   * The generic object of information the application will mostly or will actually care about.
   */
  @SerializedName("data") public T data;

  /**
   * Merges the error messages into a new line delimited list.
   */
  public String getErrorMessage() {
    // Returns null only when there is no error object. An error object whose list is null still
    // goes to join.
    return (apiErrorResponse == null) ? null : Logger2.join(apiErrorResponse.errors, "\n");
  }

  /**
   * Return true if the request went through successfully.
   */
  public boolean wasSuccessful(){
    // Success is decided only by the error list. request_status and data are not consulted.
    return (apiErrorResponse == null || apiErrorResponse.errors == null || apiErrorResponse.errors.isEmpty());
  }

  /**
   * Custom deserializer turning a wrapped server response into an ApiResponse holding either the
   * parsed data or the error messages.
   */
  public static class WrappedApiResponseDeserializer<T> implements JsonDeserializer<ApiResponse<T>> {

    private final static boolean DEBUG = false;
    private final static String LOG_TAG = "WrappedApiResponseDeserializer";
    private final static String GENERIC_ERROR_MESSAGE = "Oops, an unexpected error occurred. Please try again.";
    private final static Type STRING_LIST_TYPE = new TypeToken<ArrayList<String>>() {
    }.getType();
    private final Gson m_gson;
    private final Class<? extends T> m_class; // the api response type T we hope to convert to

    public WrappedApiResponseDeserializer(Class a_class) {
      // A fresh default Gson is used, so adapters registered on the caller's Gson are not applied
      // when parsing T.
      m_gson = new Gson();
      m_class = a_class;
    }

    /**
     * If the json data is missing, reports errors or yields no data, then generate our own "error"
     * ApiResponse entity. Otherwise, parse the json data into an `ApiResponse` object and return
     * that as a success.
     *
     * @param jsonData The given json data we want to convert to an `ApiResponse`
     * @return An `ApiResponse` complete with error messages if needed
     */
    @Override public ApiResponse<T> deserialize(JsonElement jsonData, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

      // Anything that is not a JSON object, including JSON null, arrays and primitives, becomes
      // null here and falls through to the error path.
      final JsonObject jsonObjectWrapper1 =
              ((jsonData == null) || (!(jsonData instanceof JsonObject))) ? null : jsonData.getAsJsonObject();

      // no errors were reported, so parse the data
      if (jsonObjectWrapper1 != null && (!jsonObjectWrapper1.has("errors"))) {

        // The whole wrapper object is parsed into T, not a nested "data" member.
        final T theActualObjectWereInterestedIn = parseData(jsonObjectWrapper1);
        if (theActualObjectWereInterestedIn == null) {
          // no data could be parsed, so treat this as an error response
          return buildErrorResponse(jsonObjectWrapper1);
        } else {
          final ApiResponse<T> response = new ApiResponse<T>();
          // This status string and "error" below are the only values this deserializer assigns.
          response.request_status = "success";
          response.apiErrorResponse = null;
          response.data = theActualObjectWereInterestedIn;
          return response;
        }

      } else {
        // The mere presence of an "errors" key routes here, even when its value is an empty array.
        return buildErrorResponse(jsonObjectWrapper1);
      }
    }

    public Gson getGson() {
      return m_gson;
    }

    /**
     * Converts the json data into the expected type with the default gson instance.
     */
    public T parseData(JsonObject data) {
      return m_gson.fromJson(data, m_class);
    }

    /**
     * Collects the list of errors provided by the server response if any, otherwise a generic
     * error message, and stores it in an ApiResponse so it can be handled by clients.
     *
     * @param jsonData The given json data from a request that was rejected for some reason.
     * @return An valid ApiResponse with an error message attached to it.
     */
    public ApiResponse<T> buildErrorResponse(JsonObject jsonData) {
      final ApiResponse<T> toReturn = new ApiResponse<T>();
      toReturn.data = null;
      toReturn.request_status = "error";

      // jsonData is already a JsonObject, so getAsJsonObject returns it unchanged.
      if ((jsonData != null) && jsonData.getAsJsonObject().has("errors")) {
        // there were valid errors returned by the response
        final List<String> errors = getGson().fromJson(jsonData.getAsJsonObject().get("errors"), STRING_LIST_TYPE);
        toReturn.apiErrorResponse = new ErrorResponse();
        toReturn.apiErrorResponse.errors = errors;
      } else {
        // no errors were supplied so return a generic unexpected error
        toReturn.apiErrorResponse = new ErrorResponse();
        // Arrays.asList returns a fixed-size list, so adding to or removing from it throws.
        toReturn.apiErrorResponse.errors = Arrays.asList(GENERIC_ERROR_MESSAGE);
      }

      return toReturn;
    }
  }

}
