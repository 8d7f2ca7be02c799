/*
 * Converts a status object with one Boolean member to and from JSON through a Gson TypeAdapter.
 * read walks the object's members, keeps only "service_available" and builds AutoValue_Status from
 * it. write emits that member only when it is non-null. The Boolean delegate is fetched once from
 * the Gson instance in the constructor and is used by both read and write.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_Status extends $$AutoValue_Status {

  /**
   * Passes the flag to the superclass unchanged; null is accepted here and means the value was
   * absent or null in the JSON.
   */
  public $AutoValue_Status(
      Boolean serviceAvailable) {
    super(serviceAvailable);
  }

  /**
   * Extends the raw TypeAdapter, so read returns Object and write accepts Object; write casts its
   * argument to Status and throws ClassCastException for anything else.
   */
  public static final class StatusTypeAdapter extends TypeAdapter {
    public final TypeAdapter<Boolean> serviceAvailableAdapter;

    public StatusTypeAdapter(Gson gson) {
      this.serviceAvailableAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean serviceAvailable = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so {"service_available": null} leaves the flag
        // null, exactly as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "service_available": {
            serviceAvailable = serviceAvailableAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Status(
          serviceAvailable);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      Status object = (Status) o;
      jsonWriter.beginObject();
      // Omitting the key for a null value matches read, which treats a missing key and an explicit
      // null the same way.
      if (object.getServiceAvailable() != null) {
        jsonWriter.name("service_available");
        serviceAvailableAdapter.write(jsonWriter, object.getServiceAvailable());
      }
      jsonWriter.endObject();
    }

  }

}
