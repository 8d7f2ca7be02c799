/*
 * Models an API error body as a list of error strings. Its nested Gson adapter turns an instance
 * into an object with a single errors key holding an array of strings, and reads that shape back.
 */
package com.zalsalia.rider.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

 final class AutoValue_ApiErrorResponse extends $AutoValue_ApiErrorResponse {

  public AutoValue_ApiErrorResponse(
      List<String> errors) {
    super(errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ApiErrorResponse> {
    private final TypeAdapter<List<String>> errorsAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the List<String> type argument at runtime, so Gson
      // returns a list adapter with String elements rather than a raw list adapter.
      this.errorsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public void write(JsonWriter writer, ApiErrorResponse object) throws IOException {
      writer.beginObject();
      writer.name("errors");
      errorsAdapter.write(writer, object.errors());
      writer.endObject();
    }

    @Override
    public ApiErrorResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      List<String> errors = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A key whose value is JSON null is consumed and skipped, and unknown keys are skipped as
        // well. So a body with errors set to null, or with no errors key at all, still yields an
        // instance whose errors is null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "errors": {
            errors = errorsAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_ApiErrorResponse(errors);
    }
  }
}
