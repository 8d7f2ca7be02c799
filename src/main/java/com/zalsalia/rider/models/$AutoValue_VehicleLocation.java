/*
 * Converts VehicleLocation values to and from JSON objects with Gson, and passes six location
 * fields through its constructor to its superclass. The nested adapter looks up one Gson adapter
 * per field once, at construction. read then walks the object key by key into local variables and
 * builds an AutoValue_VehicleLocation from them, while write emits the keys in a fixed order. A
 * missing, null or unknown key never fails a read: it leaves that field at its default.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_VehicleLocation extends $$AutoValue_VehicleLocation {

  public $AutoValue_VehicleLocation(
      double latitude,
      double longitude,
      float accuracy,
      Float bearing,
      float speed,
      boolean connected) {
    super(latitude, longitude, accuracy, bearing, speed, connected);
  }

  /**
   * The adapter keeps no per-call state, so one instance can serve every read and write made with
   * the Gson that built it.
   */
  public static final class VehicleLocationTypeAdapter extends TypeAdapter<VehicleLocation> {
    public final TypeAdapter<Double> latitudeAdapter;
    public final TypeAdapter<Double> longitudeAdapter;
    public final TypeAdapter<Float> accuracyAdapter;
    public final TypeAdapter<Float> bearingAdapter;
    public final TypeAdapter<Float> speedAdapter;
    public final TypeAdapter<Boolean> connectedAdapter;

    /**
     * Each lookup goes through gson, so any adapter registered there for Double, Float or Boolean
     * is the one used for the matching fields.
     */
    public VehicleLocationTypeAdapter(Gson gson) {
      this.latitudeAdapter = gson.getAdapter(Double.class);
      this.longitudeAdapter = gson.getAdapter(Double.class);
      this.accuracyAdapter = gson.getAdapter(Float.class);
      this.bearingAdapter = gson.getAdapter(Float.class);
      this.speedAdapter = gson.getAdapter(Float.class);
      this.connectedAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VehicleLocation read(JsonReader jsonReader) throws IOException {
      // These defaults survive whenever a key is absent or null. For example, the object
      // {"latitude": 1.5} yields longitude 0.0, accuracy 0, bearing null, speed 0 and connected
      // false.
      double latitude = 0.0d;
      double longitude = 0.0d;
      float accuracy = 0.0f;
      Float bearing = null;
      float speed = 0.0f;
      boolean connected = false;

      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored rather than passed to an adapter, because unboxing a
        // null into the primitive locals would throw. The same path is what leaves bearing as
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "latitude" : {
            latitude = latitudeAdapter.read(jsonReader);
            break;
          }
          case "longitude" : {
            longitude = longitudeAdapter.read(jsonReader);
            break;
          }
          case "accuracy" : {
            accuracy = accuracyAdapter.read(jsonReader);
            break;
          }
          case "bearing" : {
            bearing = bearingAdapter.read(jsonReader);
            break;
          }
          case "speed" : {
            speed = speedAdapter.read(jsonReader);
            break;
          }
          case "connected" : {
            connected = connectedAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the input do not break parsing.
          default : {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_VehicleLocation(latitude, longitude, accuracy, bearing, speed, connected);
    }

    @Override
    public void write(JsonWriter jsonWriter, VehicleLocation object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("latitude");
      latitudeAdapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("longitude");
      longitudeAdapter.write(jsonWriter, object.getLongitude());
      jsonWriter.name("accuracy");
      accuracyAdapter.write(jsonWriter, object.getAccuracy());
      // bearing is the only optional field. When it is null its key is left out entirely, and read
      // turns the missing key back into null, so a round trip keeps the value.
      if (object.getBearing() != null) {
        jsonWriter.name("bearing");
        bearingAdapter.write(jsonWriter, object.getBearing());
      }
      jsonWriter.name("speed");
      speedAdapter.write(jsonWriter, object.getSpeed());
      jsonWriter.name("connected");
      connectedAdapter.write(jsonWriter, object.isConnected());
      jsonWriter.endObject();
    }

  }

}
