/*
 * Serializes trip alerts to and from JSON through a Gson TypeAdapter. An alert has six String
 * fields: id, message, category, trip id, and created and updated timestamps. Each field gets its
 * own String delegate from Gson at construction time. read collects the fields from snake_case
 * keys and builds AutoValue_TripAlert. write emits id, message, category and trip_id
 * unconditionally, and writes created_at and updated_at only when they are non-null. The
 * timestamps stay as the raw strings received, and nothing here parses them.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_TripAlert extends $$AutoValue_TripAlert {

  public $AutoValue_TripAlert(
      String id,
      String message,
      String category,
      String tripId,
      String createdAt,
      String updatedAt) {
    super(id, message, category, tripId, createdAt, updatedAt);
  }

  /**
   * Extends the raw TypeAdapter, so read hands back Object and write casts its argument to
   * TripAlert, throwing ClassCastException for any other type.
   */
  public static final class TripAlertTypeAdapter extends TypeAdapter {
    public final TypeAdapter<String> idAdapter;
    public final TypeAdapter<String> messageAdapter;
    public final TypeAdapter<String> categoryAdapter;
    public final TypeAdapter<String> tripIdAdapter;
    public final TypeAdapter<String> createdAtAdapter;
    public final TypeAdapter<String> updatedAtAdapter;

    /**
     * All six requests are for String.class, so every field is handled by whatever adapter this
     * Gson instance holds for String.
     */
    public TripAlertTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.tripIdAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String message = null;
      String category = null;
      String tripId = null;
      String createdAt = null;
      String updatedAt = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped before the switch, so {"message": null} leaves
        // message null, just as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case ends in continue, which jumps straight to the next loop pass. The default case
        // simply falls out of the switch to the same point, so both paths resume at hasNext.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            continue;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            continue;
          }
          // The JSON key is "trip_id" in snake_case; a key spelled "tripId" falls to default and
          // is skipped, leaving tripId null.
          case "trip_id": {
            tripId = tripIdAdapter.read(jsonReader);
            continue;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader);
            continue;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys never seen leave their locals null: {"id":"a1"} alone yields an alert with id "a1"
      // and the other five fields null.
      return new AutoValue_TripAlert(
          id,
          message,
          category,
          tripId,
          createdAt,
          updatedAt);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      TripAlert object = (TripAlert) o;
      jsonWriter.beginObject();
      // These four names are emitted even when the getter returns null, leaving the form of the
      // value to the String adapter and the writer's settings.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.getCategory());
      jsonWriter.name("trip_id");
      tripIdAdapter.write(jsonWriter, object.getTripId());
      // The two timestamps are guarded, so an alert without them serializes with no "created_at"
      // or "updated_at" keys.
      if (object.getCreatedAt() != null) {
        jsonWriter.name("created_at");
        createdAtAdapter.write(jsonWriter, object.getCreatedAt());
      }
      if (object.getUpdatedAt() != null) {
        jsonWriter.name("updated_at");
        updatedAtAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

  }

}
