/*
 * Carries a stop-next push message for one booking, with a booking id and a booking string added
 * to the base fields. Among these notifications it is the only booking type that both reports a
 * click analytics identifier and produces an event, through StopNextEventImpl. It keeps the base
 * priority of 1, and it round-trips through a Bundle by key and through a Parcel by position.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import events.StopNextEvent;
import events.StopNextEventImpl;

import alerts.BookingNotification;
import push.AnalyticsNotification;
import alerts.EventNotification;

@Keep
public class StopNextNotification extends Notification
	implements BookingNotification,
			   AnalyticsNotification,
			   EventNotification<StopNextEvent>
{
	public static final String FIELD_BOOKING_ID = "booking_id";
	public static final String FIELD_BOOKING    = "booking";
	public static final String MESSAGE_TYPE     = "stop_next";

	/**
	 * When a Parcel is read, Android calls this CREATOR, which hands the Parcel to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<StopNextNotification> CREATOR = new Parcelable.Creator<StopNextNotification>() {
		@Override
		public StopNextNotification createFromParcel(Parcel source) {
			return new StopNextNotification(source);
		}

		@Override
		public StopNextNotification[] newArray(int size) {
			return new StopNextNotification[size];
		}
	};

	/******************
	 * Serialized Data
	 ******************/
	private String m_bookingId;
	private String m_booking;

	/**
	 * Sets the "stop_next" type after the base constructor stamps a time-based id.
	 */
	public StopNextNotification() {
		super();
		setMessageType(MESSAGE_TYPE);
	}

	/************************
	 * Getters/Setters/Hasers
	 ************************/
	@Override
	public String getBooking() {
		return m_booking;
	}

	@Override
	public String getBookingId() {
		return m_bookingId;
	}

	public boolean hasBooking() {
		return !TextUtils.isEmpty(m_booking);
	}

	public boolean hasBookingId() {
		return !TextUtils.isEmpty(m_bookingId);
	}

	/**************************
	 * Class Methods
	 **************************/
	@Override
	public int getPriority() {
		return 1;
	}

	/**********************
	 * Interface Callbacks
	 *********************/
	@Override
	public StopNextEvent notificationEvent() {
		return new StopNextEventImpl(this);
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString(FIELD_BOOKING_ID, getBookingId());
		bundle.putString(FIELD_BOOKING, getBooking());
	}

	@Override
	public String getAnalyticIdentifier() {
		return "push-clicked:stop-next";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The booking id and then the booking follow the base fields. The Parcel constructor reads
		// them back in that order, so adding a field means changing both methods.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
		dest.writeString(m_booking);
	}

	public StopNextNotification(Bundle bundle) {
		super(bundle);
		// This is null when the key is absent, which hasBookingId reports as false.
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
		m_booking = bundle.getString(FIELD_BOOKING);
	}

	public StopNextNotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
		m_booking = source.readString();
	}
}
