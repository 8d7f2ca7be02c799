/*
 * Models a request for trip feedback after a journey: it keeps the journey's booking id, and the
 * static from factory builds its title and description from string resources. Every instance
 * reports one fixed notification id, so equality, hashing and ordering are keyed on the booking id
 * instead: two requests with non-empty booking ids are equal exactly when those ids match,
 * whatever their text. When either booking id is empty, equals and hashCode fall back to the base
 * class's comparison of type, title, description and traveler. Bundle and Parcel round trips add
 * only the booking id to the base fields.
 */
package com.zalsalia.rider.notifications;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import common.EqualityUtils;

import org.joda.time.format.DateTimeFormat;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import push.AnalyticsNotification;

import app.time.ZonedTime;

@Keep
public class FeedbackRequestNotification extends Notification
	implements AnalyticsNotification
{
	/**************
	 * Constants
	 *************/
	private static final String LOG_TAG = FeedbackRequestNotification.class.getSimpleName();

	/**
	 * getNotificationId returns this in place of the time-based id that the base constructor
	 * assigns.
	 */
	public static final int    FEEDBACK_REQUEST_NOTIFICATION_ID = 921120725;
	public static final String FIELD_BOOKING_ID                 = "booking_id";
	public static final String MESSAGE_TYPE                     = "feedback_request";

	public static final Parcelable.Creator<FeedbackRequestNotification> CREATOR = new Parcelable.Creator<FeedbackRequestNotification>() {
		@Override
		public FeedbackRequestNotification createFromParcel(Parcel source) {
			return new FeedbackRequestNotification(source);
		}

		@Override
		public FeedbackRequestNotification[] newArray(int size) {
			return new FeedbackRequestNotification[size];
		}
	};

	/**************************
	 * Members
	 **************************/
	@SerializedName(FIELD_BOOKING_ID)
	private String m_bookingId;

	/**************************
	 * Implementations
	 **************************/
	public FeedbackRequestNotification() {
		super();
		setMessageType(MESSAGE_TYPE);
	}

	/**************************
	 * Access
	 **************************/
	public String getBookingId() {
		return m_bookingId;
	}

	public void setBookingId(String bookingId) {
		m_bookingId = bookingId;
	}

	public boolean hasBookingId() {
		return !TextUtils.isEmpty(m_bookingId);
	}

	@Override
	public int getNotificationId() {
		return FEEDBACK_REQUEST_NOTIFICATION_ID;
	}

	/**************************
	 * Overrides / Interfaces
	 **************************/
	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (o == null || !(o instanceof FeedbackRequestNotification)) { return false; }

		FeedbackRequestNotification that = (FeedbackRequestNotification) o;

		// For two plain instances both ids are this constant, so this check passes.
		if (!EqualityUtils.areEqual(this.getNotificationId(), that.getNotificationId())) { return false; }
		// Example: ids "B1" and "B1" with different titles are equal, while "B1" and "B2" are not.
		// If either id is empty, the base comparison decides, and it also requires the exact same
		// class.
		if (!TextUtils.isEmpty(this.getBookingId()) && !TextUtils.isEmpty(that.getBookingId())) {
			return this.getBookingId().equals(that.getBookingId());
		}
		return super.equals(that);
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString(FIELD_BOOKING_ID, getBookingId());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the booking id follows the base fields, and the Parcel constructor reads it last.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
	}

	@Override
	public String getAnalyticIdentifier() {
		return "push-clicked:feedback-request";
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public int compareTo(Object o) {
		if (o == null || getClass() != o.getClass()) { return 1; }

		FeedbackRequestNotification that = (FeedbackRequestNotification) o;

		if (this.equals(that)) { return 0; }

		// Unequal instances are ordered by booking id, not by the shared notification id.
		// A missing booking id sorts first; two missing ones fall back to the hash.
		if (this.getBookingId() == null || that.getBookingId() == null) {
			if (this.getBookingId() != null) { return 1; }
			if (that.getBookingId() != null) { return -1; }
			return Integer.compare(this.hashCode(), that.hashCode());
		}
		// This is plain String order, so "B10" sorts before "B9".
		return this.getBookingId().compareTo(that.getBookingId());
	}

	@Override
	public int hashCode() {
		// This matches equals for two non-empty ids, because equal ids give the same String hash.
		if (TextUtils.isEmpty(getBookingId())) {
			return super.hashCode();
		}

		return getBookingId().hashCode();
	}

	@Override
	public String toString() {
		return String.format(
				"%s { messageType=[%s], travelerId=[%s], bookingId=[%s], notificationId=[%s]title=[%s], description=[%s] }",
				LOG_TAG,
				getMessageType(),
				getTravelerId(),
				getBookingId(),
				getNotificationId(),
				getTitle(),
				getDescription());
	}

	/**************************
	 * Implementations
	 **************************/
	public static FeedbackRequestNotification from(Context context, Journey journey) {
		// Returns null when there is no journey, so callers must check the result.
		if (journey == null) { return null; }

		FeedbackRequestNotification notification = new FeedbackRequestNotification();

		// The message type and the fixed id come from the constructor. The steps here fill in the
		// booking, a default title and the signed-in user as traveler.
		notification.setBookingId(journey.getBookingId());
		notification.setTitle(context.getString(R.string.default_feedback_request_title));
		notification.setTravelerId(SessionManager.getUserId());

		ZonedTime stageTime = journey.getStageDateTime();
		// The detailed text needs a stage time and both place names. If any part fails, the default
		// description is used.
		if ((stageTime != null) && !TextUtils.isEmpty(journey.getOrigin().getName()) && !TextUtils.isEmpty(journey.getDestination().getName())) {
			// Fills the trip description resource with the origin name, the destination name and
			// the stage time, in that order. The stage time is formatted with the date-at-time
			// pattern read from resources.
			notification.setDescription(
					context.getString(R.string.trip_feedback_description,
							journey.getOrigin().getName(),
							journey.getDestination().getName(),
							stageTime.format(DateTimeFormat.forPattern(context.getString(R.string.date_at_time_format)))));
		} else {
			notification.setDescription(context.getString(R.string.default_feedback_request_description));
		}

		return notification;
	}

	/**************************
	 * Constructor/Destructor
	 **************************/
	public FeedbackRequestNotification(Bundle bundle) {
		super(bundle);
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
	}

	/**
	 * The base Parcel constructor restores the stored notification id, but getNotificationId
	 * ignores it and returns the constant.
	 */
	public FeedbackRequestNotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
	}
}
