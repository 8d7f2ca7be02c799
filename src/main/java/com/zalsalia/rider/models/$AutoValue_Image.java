/*
 * Converts Image values to and from a JSON object with the keys thumb_url and standard_url through
 * Gson's streaming API. write always emits both keys. read accepts them in any order, skips nulls
 * and unknown keys, and builds an AutoValue_Image from the two strings.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_Image extends $$AutoValue_Image {

  public $AutoValue_Image(String thumbUrl, String standardUrl) {
    super(thumbUrl, standardUrl);
  }

  public static final class ImageGsonTypeAdapter extends TypeAdapter {

    public final TypeAdapter<String> thumbUrlAdapter;
    public final TypeAdapter<String> standardUrlAdapter;

    public ImageGsonTypeAdapter(Gson gson) {
      this.thumbUrlAdapter = gson.getAdapter(String.class);
      this.standardUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      // value must be a non-null Image for the cast and getters to succeed.
      Image object = (Image) value;
      writer.beginObject();
      writer.name("thumb_url");
      thumbUrlAdapter.write(writer, object.getThumbUrl());
      writer.name("standard_url");
      standardUrlAdapter.write(writer, object.getStandardUrl());
      writer.endObject();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
      reader.beginObject();
      // A URL whose key is missing or null stays null, so {"thumb_url":"t"} yields
      // AutoValue_Image("t", null).
      String thumbUrlS = null;
      String standardUrlS = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "thumb_url": {
            thumbUrlS = thumbUrlAdapter.read(reader);
            break;
          }
          case "standard_url": {
            standardUrlS = standardUrlAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_Image(thumbUrlS, standardUrlS);
    }
  }
}
