/*
 * Maps the nested features object, which holds a single app_access flag, between JSON and
 * AutoValue_User_Features through a Gson TypeAdapter. The flag is a primitive boolean, so read
 * falls back to false when the member is missing or null. write always emits the flag.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_User_Features extends $$AutoValue_User_Features {

  public $AutoValue_User_Features(
      boolean appAccess) {
    super(appAccess);
  }

  /**
   * Extends the raw TypeAdapter; write casts its argument to User.Features and throws
   * ClassCastException for any other type.
   */
  public static final class UserFeaturesTypeAdapter extends TypeAdapter {
    public final TypeAdapter<Boolean> appAccessAdapter;

    public UserFeaturesTypeAdapter(Gson gson) {
      this.appAccessAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Both {} and {"app_access": null} produce false, because the null is skipped and this
      // default stays.
      boolean appAccess = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "app_access": {
            // The Boolean from the delegate is unboxed here; a JSON null never gets this far
            // because the check above skips it.
            appAccess = appAccessAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_User_Features(
          appAccess);
    }

    @Override public void write(JsonWriter jsonWriter,
        Object o) throws IOException {
      User.Features object = (User.Features) o;
      jsonWriter.beginObject();
      jsonWriter.name("app_access");
      // The key is always written, since a primitive boolean has no null case to guard.
      appAccessAdapter.write(jsonWriter, object.getAppAccess());
      jsonWriter.endObject();
    }

  }

}
