/*
 * Parcelable screen state for a live journey: the journey, vehicle location, drop-off point, a
 * numeric stage index, and flags for wifi and map following. writeToParcel stores the stage as a
 * string. The Parcel constructor maps known names back to indexes 1 to 6, then reads the other
 * values in the order they were written.
 */
package com.zalsalia.rider.dynamicjourney;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.d_2;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyStage;
import com.zalsalia.rider.models.VehicleLocation;
import com.google.android.gms.maps.model.LatLng;


public class DynamicJourneyViewModel implements Parcelable {
    public VehicleLocation vehicleLocation;
    public LatLng dropoffLocation;
    public Journey journey;

    /**
     * Starts at 1, the index the Parcel constructor gives "boarding" and the value isBoarding()
     * tests.
     */
    public int stageIndex = 1;
    public boolean wifiEnabled = false;
    public boolean mapFollowsVehicle = true;

    public static final Parcelable.Creator<DynamicJourneyViewModel> CREATOR = new Parcelable.Creator() {

        @Override
        public DynamicJourneyViewModel createFromParcel(Parcel in) {
            return new DynamicJourneyViewModel(in, null);
        }

        @Override
        public DynamicJourneyViewModel[] newArray(int size) {
            return new DynamicJourneyViewModel[size];
        }
    };

    public DynamicJourneyViewModel(Journey journey) {
        this.journey = journey;
    }

    public JourneyStage getJourneyStage() {
        // Requires journey to be non-null; isFinalStage also goes through here.
        return this.journey.getCurrentStage();
    }

    public boolean isBoarding() {
        return stageIndex == 1;
    }

    /**
     * Depends on the current stage reporting a known drop-off, not on stageIndex.
     */
    public boolean isFinalStage() {
        return this.getJourneyStage().isDropoffKnown();
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        final String stageName = d_2.a(stageIndex);
        out.writeString(stageName);
        // The Parcel constructor must read in this same order: stage string, journey, vehicle
        // location, drop-off, wifi byte, follow byte.
        out.writeParcelable(this.journey, parcelableFlags);
        out.writeParcelable(this.vehicleLocation, parcelableFlags);
        out.writeParcelable(this.dropoffLocation, parcelableFlags);
        // Booleans are written as 1 or 0 and read back as true only for 1.
        out.writeByte((byte) (this.wifiEnabled ? 1 : 0));
        out.writeByte((byte) (this.mapFollowsVehicle ? 1 : 0));
    }

    public DynamicJourneyViewModel(Parcel parcel, Object cfa) {
        final String stageName = parcel.readString();

        // unknown stage names fall back to boarding
        int index1 = 1;
        // Names match regardless of case, so "DRIVING" and "driving" both give index 4.
        if(stageName.equalsIgnoreCase("boarding")) {
            index1 = 1;
        } else if(stageName.equalsIgnoreCase("at_stop")) {
            index1 = 2;
        } else if(stageName.equalsIgnoreCase("welcome_aboard")) {
            index1 = 3;
        } else if(stageName.equalsIgnoreCase("driving")) {
            index1 = 4;
        } else if(stageName.equalsIgnoreCase("drop_off_next")) {
            index1 = 5;
        } else if(stageName.equalsIgnoreCase("completed")) {
            index1 = 6;
        }

        stageIndex = index1;
        this.journey = parcel.readParcelable(Journey.class.getClassLoader());
        this.vehicleLocation = parcel.readParcelable(VehicleLocation.class.getClassLoader());
        this.dropoffLocation = parcel.readParcelable(LatLng.class.getClassLoader());
        this.wifiEnabled = parcel.readByte() == 1;
        this.mapFollowsVehicle = parcel.readByte() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
