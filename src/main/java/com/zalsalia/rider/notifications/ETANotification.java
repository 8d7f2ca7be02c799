/*
 * Describes an ETA alert push message for one booking: it carries a booking id and a booking
 * string and reports a fixed analytics identifier for clicks. It implements no EventNotification,
 * and its getPriority returns 1, the same value as the base default. Bundle and Parcel round trips
 * mirror each other, with the booking fields following the base fields.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import alerts.BookingNotification;
import push.AnalyticsNotification;

@Keep
public class ETANotification extends Notification
	implements BookingNotification,
			   AnalyticsNotification
{
	public static final String FIELD_BOOKING_ID = "booking_id";
	public static final String FIELD_BOOKING    = "booking";
	public static final String MESSAGE_TYPE     = "eta_alert";

	/**
	 * The public static CREATOR lets Android rebuild an ETANotification from a Parcel through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<ETANotification> CREATOR = new Parcelable.Creator<ETANotification>() {
		@Override
		public ETANotification createFromParcel(Parcel source) {
			return new ETANotification(source);
		}

		@Override
		public ETANotification[] newArray(int size) {
			return new ETANotification[size];
		}
	};

	/******************
	 * Serialized Data
	 ******************/
	private String m_bookingId;
	private String m_booking;

	public ETANotification() {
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

	/*****************
	 * Class Methods
	 ****************/
	@Override
	public int getPriority() {
		return 1;
	}

	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString(FIELD_BOOKING_ID, getBookingId());
		bundle.putString(FIELD_BOOKING, getBooking());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base fields are written first, then the booking id and the booking. The Parcel constructor
		// reads them back in that order.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
		dest.writeString(m_booking);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getAnalyticIdentifier() {
		// This is a fixed label, so every ETA alert reports the same identifier whatever its
		// booking.
		return "push-clicked:eta-alert";
	}

	/************************
	 * Constructor/Extractors
	 ************************/
	public ETANotification(Bundle bundle) {
		// Reads by key, so absent entries leave the booking fields null and the has-methods return
		// false.
		super(bundle);
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
		m_booking = bundle.getString(FIELD_BOOKING);
	}

	public ETANotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
		m_booking = source.readString();
	}
}
