/*
 * Base type for the app's push notifications: it holds a message type, traveler id, title and
 * description, plus a notification id taken from the clock at construction. Subclasses call the
 * no-argument constructor and then set their own message type. They extend writeToBundle,
 * writeToParcel and the Bundle and Parcel constructors by appending their own fields after these.
 * isValid accepts a received message only if it matches the signed-in user and has the required
 * text, while equals, hashCode and toString all work from the same four text fields so that equal
 * objects hash alike.
 */
package com.zalsalia.rider.notifications;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.zalsalia.rider.models.FieldMarker;
import com.zalsalia.rider.network.SessionManager;

import common.EqualityUtils;

import app.rider.support.ErrorLogger;

import app.time.ZonedTime;

@Keep
public class Notification implements Comparable, Parcelable
{
	/**************
	 * Constants
	 *************/
	private static final String LOG_TAG = Notification.class.getSimpleName();

	public static final String FIELD_MESSAGE_TYPE  = "bridj_message_type";
	public static final String FIELD_TRAVELER_ID   = "traveler_id";
	public static final String FIELD_TITLE         = "title";
	public static final String FIELD_DESCRIPTION   = "description";
	public static final String MESSAGE_TYPE        = "notification";

	public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
		@Override
		public Notification createFromParcel(Parcel source) {
			return new Notification(source);
		}

		@Override
		public Notification[] newArray(int size) {
			return new Notification[size];
		}
	};

	/**************************
	 * Members
	 **************************/
	@SerializedName(FIELD_MESSAGE_TYPE)
	private String m_messageType;

	@SerializedName(FIELD_TRAVELER_ID)
	private String m_travelerId;

	@SerializedName(FIELD_TITLE)
	private String m_title;

	@SerializedName(FIELD_DESCRIPTION)
	private String m_description;

	@FieldMarker
	private final int m_notificationId;

	/**************************
	 * Implementations
	 **************************/
	public Notification() {
		// The cast keeps only the low 32 bits of the timestamp, so the id can be negative, and
		// objects built at the same timestamp share an id.
		m_notificationId = (int) new ZonedTime().timestamp;
		m_messageType = MESSAGE_TYPE;
	}

	/**************************
	 * Access
	 **************************/
	public String getMessageType() {
		return m_messageType;
	}

	public void setMessageType(String messageType) {
		m_messageType = messageType;
	}

	public boolean hasMessageType() {
		return !TextUtils.isEmpty(m_messageType);
	}

	public String getTravelerId() {
		return m_travelerId;
	}

	public void setTravelerId(String travelerId) {
		m_travelerId = travelerId;
	}

	public boolean hasTravelerId() {
		return !TextUtils.isEmpty(m_travelerId);
	}

	public String getTitle() {
		return m_title;
	}

	public void setTitle(String title) {
		m_title = title;
	}

	public boolean hasTitle() {
		return !TextUtils.isEmpty(m_title);
	}

	public String getDescription() {
		// Null and empty both come back as "", so callers, toString, equals and writeToBundle
		// always get a non-null value here.
		if (TextUtils.isEmpty(m_description)) { return ""; }

		return m_description;
	}

	public void setDescription(String description) {
		m_description = description;
	}

	public boolean hasDescription() {
		return !TextUtils.isEmpty(m_description);
	}

	public int getNotificationId() {
		return m_notificationId;
	}

	public int getPriority() {
		return 1;
	}

	public boolean isValid() {
		// A message addressed to another traveler is rejected and logged; a message with no
		// traveler id skips this check.
		if (hasTravelerId() && !getTravelerId().equals(SessionManager.getUserId())) {
			ErrorLogger.INSTANCE.leaveBreadcrumb(LOG_TAG, "isValid(): Invalid Push Notification! UserId field does not match the active userId");
			return false;
		}

		return hasMessageType() && hasTitle();
	}

	/**************************
	 * Overrides / Interfaces
	 **************************/
	@Override
	public int compareTo(Object o) {
		// Objects of different classes compare as greater in both directions, since each call
		// returns 1.
		if (o == null || getClass() != o.getClass()) { return 1; }

		Notification that = (Notification) o;

		if (this.equals(that)) { return 0; }

		// Unequal objects are ordered by id: ids 5 and 9 give -1, and two unequal objects with the
		// same id give 0.
		return Integer.valueOf(this.m_notificationId).compareTo(that.m_notificationId);
	}

	@Override
	public int hashCode() {
		// toString covers exactly the fields equals compares, plus a constant class tag, so equal
		// objects of one class produce the same text and the same hash.
		if (TextUtils.isEmpty(toString())) {
			return super.hashCode();
		}

		return toString().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (o == null || getClass() != o.getClass()) { return false; }

		Notification that = (Notification) o;

		return  EqualityUtils.areEqual(this.getMessageType(), that.getMessageType()) &&
				EqualityUtils.areEqual(this.getTitle(), that.getTitle()) &&
				EqualityUtils.areEqual(this.getDescription(), that.getDescription()) &&
				EqualityUtils.areEqual(this.getTravelerId(), that.getTravelerId());
	}

	@Override
	public String toString() {
		return String.format("%s { messageType=[%s], travelerId=[%s], title=[%s], description=[%s] }",
							  LOG_TAG,
							  getMessageType(),
							  getTravelerId(),
							  getTitle(),
							  getDescription());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id is written last, after the four strings. The Parcel constructor reads in this
		// exact order, and subclasses append their fields after it.
		dest.writeString(m_messageType);
		dest.writeString(m_travelerId);
		dest.writeString(m_title);
		dest.writeString(m_description);
		dest.writeInt(m_notificationId);
	}

	public void writeToBundle(Bundle bundle) {
		bundle.putString(FIELD_MESSAGE_TYPE, getMessageType());
		bundle.putString(FIELD_TRAVELER_ID, getTravelerId());
		bundle.putString(FIELD_TITLE, getTitle());
		bundle.putString(FIELD_DESCRIPTION, getDescription());
	}

	public Notification(Bundle bundle) {
		// this() supplies a fresh id and the generic type. The bundle value then replaces the
		// type, and a missing key leaves it null.
		this();

		m_messageType = bundle.getString(FIELD_MESSAGE_TYPE);
		m_travelerId = bundle.getString(FIELD_TRAVELER_ID);
		m_title = bundle.getString(FIELD_TITLE);
		m_description = bundle.getString(FIELD_DESCRIPTION);
	}

	public Notification(Parcel source) {
		m_messageType = source.readString();
		m_travelerId = source.readString();
		m_title = source.readString();
		m_description = source.readString();
		m_notificationId = source.readInt();
	}
}
