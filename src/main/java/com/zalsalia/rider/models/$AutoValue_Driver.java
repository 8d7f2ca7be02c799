/*
 * Converts Driver values to and from JSON objects with the keys id, first_name and last_name
 * through Gson's streaming API. GsonTypeAdapter gets a String delegate per field from a Gson
 * instance. write always emits id and adds each name key only when it is non-null, and read
 * gathers the keys in any order into locals before building an AutoValue_Driver.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Driver extends $$AutoValue_Driver {

  public $AutoValue_Driver(String id, String firstName, String lastName) {
    super(id, firstName, lastName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<String> idAdapter;
    public final TypeAdapter<String> firstNameAdapter;
    public final TypeAdapter<String> lastNameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null Driver; the cast and getter calls rely on it.
      Driver object = (Driver) value;
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.getId());
      if (object.getFirstName() != null) {
        writer.name("first_name");
        firstNameAdapter.write(writer, object.getFirstName());
      }
      if (object.getLastName() != null) {
        writer.name("last_name");
        lastNameAdapter.write(writer, object.getLastName());
      }
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      String idS = null;
      String firstNameS = null;
      String lastNameS = null;
      // JSON nulls and unknown keys are skipped, so a missing name stays null, and a repeated key
      // keeps its last value.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            idS = idAdapter.read(reader);
            break;
          }
          case "first_name": {
            firstNameS = firstNameAdapter.read(reader);
            break;
          }
          case "last_name": {
            lastNameS = lastNameAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // For {"id":"7","extra":1} this builds AutoValue_Driver("7", null, null).
      return new AutoValue_Driver(idS, firstNameS, lastNameS);
    }
  }
}
