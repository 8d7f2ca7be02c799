/*
 * Wraps a push message whose text arrives under the "alert" key rather than "description". It has
 * no fields of its own. The Bundle constructor copies "alert" into the inherited description,
 * writeToBundle writes it back under "alert" as well as under the base key, and the Parcel path
 * relies entirely on the base class.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import push.AnalyticsNotification;

@Keep
public class HelpshiftNotification extends Notification
	implements AnalyticsNotification
{
	public static final String HELPSHIFT_ALERT_KEY = "alert";
	public static final String MESSAGE_TYPE        = "helpshift_notification";

	private static final String LOG_TAG = HelpshiftNotification.class.getSimpleName();

	public static final Parcelable.Creator<HelpshiftNotification> CREATOR = new Parcelable.Creator<HelpshiftNotification>() {
		@Override
		public HelpshiftNotification createFromParcel(Parcel source) {
			return new HelpshiftNotification(source);
		}

		@Override
		public HelpshiftNotification[] newArray(int size) {
			return new HelpshiftNotification[size];
		}
	};


	public HelpshiftNotification() {
		super();
		setMessageType(MESSAGE_TYPE);
	}

	@Override
	public boolean isValid() {
		return hasDescription();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (o == null || !(o instanceof HelpshiftNotification)) { return false; }

		return super.equals((HelpshiftNotification) o);
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString(HELPSHIFT_ALERT_KEY, getDescription());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public String toString() {
		return String.format("%s { messageType=[%s], travelerId=[%s], title=[%s], description=[%s] }",
							 LOG_TAG,
							 getMessageType(),
							 getTravelerId(),
							 getTitle(),
							 getDescription());
	}

	@Override
	public String getAnalyticIdentifier() {
		return "push-clicked:helpshift";
	}

	public HelpshiftNotification(Bundle bundle) {
		super(bundle);
		// A missing "alert" key sets the description to null; getDescription turns that into "",
		// and isValid rejects it.
		setDescription(bundle.getString(HELPSHIFT_ALERT_KEY));
	}

	public HelpshiftNotification(Parcel source) {
		super(source);
	}
}
