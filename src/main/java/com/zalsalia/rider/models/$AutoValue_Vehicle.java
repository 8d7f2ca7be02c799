/*
 * Converts a vehicle record of ten String fields between JSON and AutoValue_Vehicle through a Gson
 * TypeAdapter. The fields are id, make, model, color, note, bridjNumber, licence number and three
 * wifi settings. Each field has its own String delegate from the Gson instance. read matches
 * snake_case keys, skips nulls and unknown members, and builds the value; write sends the fields
 * back in a fixed order. write always emits id, note, bridj_number, wifi_ssid and wifi_password,
 * and writes make, model, color, license_number and wifi_security only when they are non-null.
 */
package com.zalsalia.rider.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
public abstract class $AutoValue_Vehicle extends $$AutoValue_Vehicle {

  /**
   * Ten String parameters follow one another, so the compiler cannot catch a swapped pair; the
   * call at the end of read must list them in exactly this order.
   */
  public $AutoValue_Vehicle(
      String id,
      String make,
      String model,
      String color,
      String note,
      String bridjNumber,
      String licenseNumber,
      String wifiSsid,
      String wifiPassword,
      String wifiSecurity) {
    super(id, make, model, color, note, bridjNumber, licenseNumber, wifiSsid, wifiPassword, wifiSecurity);
  }

  /**
   * Extends the raw TypeAdapter, so write casts its Object argument to Vehicle and throws
   * ClassCastException for any other type.
   */
  public static final class VehicleTypeAdapter extends TypeAdapter {
    public final TypeAdapter<String> idAdapter;
    public final TypeAdapter<String> makeAdapter;
    public final TypeAdapter<String> modelAdapter;
    public final TypeAdapter<String> colorAdapter;
    public final TypeAdapter<String> noteAdapter;
    public final TypeAdapter<String> bridjNumberAdapter;
    public final TypeAdapter<String> licenseNumberAdapter;
    public final TypeAdapter<String> wifiSsidAdapter;
    public final TypeAdapter<String> wifiPasswordAdapter;
    public final TypeAdapter<String> wifiSecurityAdapter;

    /**
     * Every delegate requests String.class, so all ten fields share whatever String adapter the
     * Gson instance provides.
     */
    public VehicleTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.makeAdapter = gson.getAdapter(String.class);
      this.modelAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.noteAdapter = gson.getAdapter(String.class);
      this.bridjNumberAdapter = gson.getAdapter(String.class);
      this.licenseNumberAdapter = gson.getAdapter(String.class);
      this.wifiSsidAdapter = gson.getAdapter(String.class);
      this.wifiPasswordAdapter = gson.getAdapter(String.class);
      this.wifiSecurityAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, Object o) throws IOException {
      Vehicle object = (Vehicle) o;
      jsonWriter.beginObject();
      // The order of members in the output is fixed by the order of these statements. read accepts
      // members in any order, so reordering them here does not change how this class parses them
      // back.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      // make, model and color are guarded, so a vehicle missing any of them serializes without
      // that key.
      if (object.getMake() != null) {
        jsonWriter.name("make");
        makeAdapter.write(jsonWriter, object.getMake());
      }
      if (object.getModel() != null) {
        jsonWriter.name("model");
        modelAdapter.write(jsonWriter, object.getModel());
      }
      if (object.getColor() != null) {
        jsonWriter.name("color");
        colorAdapter.write(jsonWriter, object.getColor());
      }
      // note and bridj_number are emitted even when null, unlike the guarded members around them,
      // so their null form is left to the String adapter.
      jsonWriter.name("note");
      noteAdapter.write(jsonWriter, object.getNote());
      jsonWriter.name("bridj_number");
      bridjNumberAdapter.write(jsonWriter, object.getBridjNumber());
      // license_number is written only when present.
      if (object.getLicenseNumber() != null) {
        jsonWriter.name("license_number");
        licenseNumberAdapter.write(jsonWriter, object.getLicenseNumber());
      }
      // wifi_ssid and wifi_password are always written, while wifi_security below appears only
      // when it is non-null.
      jsonWriter.name("wifi_ssid");
      wifiSsidAdapter.write(jsonWriter, object.getWifiSsid());
      jsonWriter.name("wifi_password");
      wifiPasswordAdapter.write(jsonWriter, object.getWifiPassword());
      if (object.getWifiSecurity() != null) {
        jsonWriter.name("wifi_security");
        wifiSecurityAdapter.write(jsonWriter, object.getWifiSecurity());
      }
      jsonWriter.endObject();
    }

    @Override public Object read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String make = null;
      String model = null;
      String color = null;
      String note = null;
      String bridjNumber = null;
      String licenseNumber = null;
      String wifiSsid = null;
      String wifiPassword = null;
      String wifiSecurity = null;
      // Members are read in any order, and a repeated key keeps its last value:
      // {"color":"red","color":"blue"} yields color "blue".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member leaves its local null, the same result as an absent key; after parsing the
        // two cases cannot be told apart.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "make": {
            make = makeAdapter.read(jsonReader);
            break;
          }
          case "model": {
            model = modelAdapter.read(jsonReader);
            break;
          }
          case "color": {
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "note": {
            note = noteAdapter.read(jsonReader);
            break;
          }
          case "bridj_number": {
            bridjNumber = bridjNumberAdapter.read(jsonReader);
            break;
          }
          case "license_number": {
            licenseNumber = licenseNumberAdapter.read(jsonReader);
            break;
          }
          case "wifi_ssid": {
            wifiSsid = wifiSsidAdapter.read(jsonReader);
            break;
          }
          case "wifi_password": {
            wifiPassword = wifiPasswordAdapter.read(jsonReader);
            break;
          }
          case "wifi_security": {
            wifiSecurity = wifiSecurityAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their values skipped, nested content included, so extra fields in
          // the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Absent members arrive as null; only the position of each argument ties a value to its
      // field, so {} yields a vehicle with all ten fields null.
      return new AutoValue_Vehicle(
          id,
          make,
          model,
          color,
          note,
          bridjNumber,
          licenseNumber,
          wifiSsid,
          wifiPassword,
          wifiSecurity);
    }
  }

}
