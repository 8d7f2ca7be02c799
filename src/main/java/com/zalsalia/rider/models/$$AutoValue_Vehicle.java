/*
 * Stores the ten strings describing a vehicle, from its id and make to its Wi-Fi settings, and
 * returns them unchanged through the getters. Two vehicles are equal when all ten fields match by
 * Objects.equals, so fields that are null on both sides count as equal. The hash is built from the
 * same ten fields in the same order, which keeps it consistent with equals.
 */
package com.zalsalia.rider.models;

import java.util.Objects;

/**
 * The value layer of Vehicle: its fields, their getters, equals, hashCode and toString.
 */
abstract class $$AutoValue_Vehicle extends Vehicle {

  public final String id;
  public final String make;
  public final String model;
  public final String color;
  public final String note;
  public final String bridjNumber;
  public final String licenseNumber;
  public final String wifiSsid;
  public final String wifiPassword;
  public final String wifiSecurity;

  /**
   * Stores each argument as given; none is checked for null, so any getter may return null.
   */
  $$AutoValue_Vehicle(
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
    this.id = id;
    this.make = make;
    this.model = model;
    this.color = color;
    this.note = note;
    this.bridjNumber = bridjNumber;
    this.licenseNumber = licenseNumber;
    this.wifiSsid = wifiSsid;
    this.wifiPassword = wifiPassword;
    this.wifiSecurity = wifiSecurity;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getMake() {
    return make;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public String getNote() {
    return note;
  }

  @Override
  public String getBridjNumber() {
    return bridjNumber;
  }

  @Override
  public String getLicenseNumber() {
    return licenseNumber;
  }

  @Override
  public String getWifiSsid() {
    return wifiSsid;
  }

  @Override
  public String getWifiPassword() {
    return wifiPassword;
  }

  @Override
  public String getWifiSecurity() {
    return wifiSecurity;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with a null field shown as the word null.
    return "Vehicle{"
        + "id=" + id + ", "
        + "make=" + make + ", "
        + "model=" + model + ", "
        + "color=" + color + ", "
        + "note=" + note + ", "
        + "bridjNumber=" + bridjNumber + ", "
        + "licenseNumber=" + licenseNumber + ", "
        + "wifiSsid=" + wifiSsid + ", "
        + "wifiPassword=" + wifiPassword + ", "
        + "wifiSecurity=" + wifiSecurity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Vehicle, not just this class, and reads the other side through its getters, so
    // equality holds across implementations that return the same values.
    if (!(o instanceof Vehicle)) {
      return false;
    }
    Vehicle that = (Vehicle) o;
    return Objects.equals(id, that.getId())
        && Objects.equals(make, that.getMake())
        && Objects.equals(model, that.getModel())
        && Objects.equals(color, that.getColor())
        && Objects.equals(note, that.getNote())
        && Objects.equals(bridjNumber, that.getBridjNumber())
        && Objects.equals(licenseNumber, that.getLicenseNumber())
        && Objects.equals(wifiSsid, that.getWifiSsid())
        && Objects.equals(wifiPassword, that.getWifiPassword())
        && Objects.equals(wifiSecurity, that.getWifiSecurity());
  }

  @Override
  public int hashCode() {
    // Must list the same fields that equals compares; adding a field to one without the other
    // would let equal vehicles hash differently.
    return Objects.hash(id, make, model, color, note, bridjNumber, licenseNumber, wifiSsid, wifiPassword, wifiSecurity);
  }
}
