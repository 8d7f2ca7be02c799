/*
 * Concrete drawer view model that Android can parcel: writeToParcel stores the upcoming journey as
 * one parcelable, and CREATOR reads it back using Journey's class loader to build a new model.
 */
package com.zalsalia.rider.drawer;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsalia.rider.models.Journey;

final class AutoValue_DrawerViewModel extends $AutoValue_DrawerViewModel {

  public static final Parcelable.Creator<AutoValue_DrawerViewModel> CREATOR = new Parcelable.Creator<AutoValue_DrawerViewModel>() {
    @Override
    public AutoValue_DrawerViewModel createFromParcel(Parcel in) {
      // Reading must mirror writeToParcel's single-item order; any added field must be written and
      // read in the same sequence.
      return new AutoValue_DrawerViewModel(
          (Journey) in.readParcelable(Journey.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_DrawerViewModel[] newArray(int size) {
      return new AutoValue_DrawerViewModel[size];
    }
  };

  public AutoValue_DrawerViewModel(
      Journey upcomingJourney) {
    super(upcomingJourney);
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.getUpcomingJourney(), flags);
  }

}
