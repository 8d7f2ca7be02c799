/*
 * Holds two strings, read from the JSON keys last4 and card_sha, and carries them through an
 * Android Parcel. writeToParcel and the Parcel constructor must write and read the strings in the
 * same order.
 */
package com.zalsalia.rider.models.creditCard;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCard implements Parcelable {
  @SerializedName("last4")
  public String lastFour;

  @SerializedName("card_sha")
  public String cardSha;

  public CreditCard() {

  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(lastFour);
    out.writeString(cardSha);
  }

  public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator() {
    public CreditCard createFromParcel(Parcel in) {
      return new CreditCard(in);
    }

    public CreditCard[] newArray(int size) {
      return new CreditCard[size];
    }
  };

  /**
   * Reads the strings in the order writeToParcel wrote them. Swapping either side would swap
   * lastFour and cardSha.
   */
  public CreditCard(Parcel in) {
    lastFour = in.readString();
    cardSha = in.readString();
  }

}
