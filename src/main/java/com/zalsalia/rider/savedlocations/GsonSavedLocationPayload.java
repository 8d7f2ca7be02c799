/*
 * Reads and writes a JSON object of the form {"location": ...} as a saved-location payload. The
 * nested type adapter passes the location value to the Gson instance's own SavedLocation adapter.
 * On read, it wraps the result in a GsonSavedLocationPayload.
 */
package com.zalsalia.rider.savedlocations;

import com.zalsalia.rider.models.SavedLocation;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GsonSavedLocationPayload extends SavedLocationPayloadValue {
  public GsonSavedLocationPayload(SavedLocation location) {
    super(location);
  }

  public static final class GsonSavedLocationPayloadTypeAdapter extends TypeAdapter {
    public final TypeAdapter<SavedLocation> locationAdapter;

    /**
     * The SavedLocation adapter is looked up once here, and both read and write reuse it.
     */
    public GsonSavedLocationPayloadTypeAdapter(Gson gson) {
      this.locationAdapter = gson.getAdapter(SavedLocation.class);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
      String tempName;
      in.beginObject();
      SavedLocation tempLocation = null;
      while (in.hasNext()) {
        tempName = in.nextName();
        // A null value is skipped for any key, so a JSON null location counts the same as a
        // missing one.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (tempName) {
          case "location":
            tempLocation = locationAdapter.read(in);
            continue;
          // Unknown keys are consumed and ignored, so extra fields don't break parsing.
          default:
            in.skipValue();
        }
      }
      in.endObject();
      // If no non-null location was read, tempLocation is still null, and the
      // SavedLocationPayloadValue constructor throws NullPointerException.
      return new GsonSavedLocationPayload(tempLocation);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      SavedLocationPayload payload = (SavedLocationPayload) value;
      out.beginObject();
      out.name("location");
      // The location is written through getLocation(), so any SavedLocationPayload subclass can be
      // serialised.
      locationAdapter.write(out, payload.getLocation());
      out.endObject();
    }
  }

}
