/*
 * Gson adapter that writes a place as a JSON object with description and place_id keys, and reads
 * such an object back into an AutoValue_AutocompletePlace. Reading skips unknown keys and null
 * values alike, then passes whatever it found to the constructor, whose null checks reject any
 * missing field.
 */
package com.zalsalia.rider.autocomplete;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete place type that only forwards both values to AutocompletePlace, which does all the
 * validation.
 */
public final class AutoValue_AutocompletePlace extends AutocompletePlace {

  public AutoValue_AutocompletePlace(
      String description,
      String placeId) {
    super(description, placeId);
  }

  public static final class AutocompletePlaceTypeAdapter extends TypeAdapter<AutocompletePlaceBase> {
    public final TypeAdapter<String> descriptionAdapter;
    public final TypeAdapter<String> placeIdAdapter;
    /**
     * Both fields use the String adapter of the same Gson instance.
     */
    public AutocompletePlaceTypeAdapter(Gson gson) {
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.placeIdAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, AutocompletePlaceBase object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("description");
      this.descriptionAdapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("place_id");
      this.placeIdAdapter.write(jsonWriter, object.getPlaceId());
      jsonWriter.endObject();
    }
    @Override
    public AutocompletePlaceBase read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String description = null;
      String placeId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so a key with a null value acts as if it were absent:
        // {"description":"Park","place_id":null} leaves placeId null, and the constructor then
        // throws NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "description":
            description = this.descriptionAdapter.read(jsonReader);
            break;
          case "place_id":
            placeId = this.placeIdAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped, so extra fields in a response do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AutocompletePlace(description, placeId);
    }
  }

}
