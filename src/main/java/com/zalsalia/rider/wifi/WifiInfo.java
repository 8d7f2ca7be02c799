/*
 * Builds WiFi name-and-password values as AutoValue_WifiInfo, which rejects nulls and is
 * Parcelable.
 */
package com.zalsalia.rider.wifi;

import android.os.Parcelable;

public abstract class WifiInfo implements Parcelable {

    public static WifiInfo create(String name, String password){
          return new AutoValue_WifiInfo(name,password);
    }

    public abstract String name();
    public abstract String password();
}
