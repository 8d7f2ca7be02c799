/*
 * Represents the departed-pickup push message for one booking, storing its booking id and booking
 * string beside the inherited type, traveler, title and description. The no-argument constructor
 * sets the "departed_pickup" type. The Bundle constructor reads fields by the same FIELD_ keys
 * that writeToBundle uses, and the Parcel constructor reads them by position after the base
 * fields. notificationEvent passes the whole notification to DepartedPickupEventImpl.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import events.DepartedPickupEvent;
import events.DepartedPickupEventImpl;

import alerts.BookingNotification;
import alerts.EventNotification;
import alerts.SilentNotification;

@Keep
public class DepartedPickupNotification extends Notification
	implements BookingNotification,
			   SilentNotification,
			   EventNotification<DepartedPickupEvent>
{
	/** Static Fields */
	public static final String FIELD_BOOKING_ID         = "booking_id";
	public static final String FIELD_BOOKING            = "booking";
	public static final String MESSAGE_TYPE             = "departed_pickup";

	public static final Parcelable.Creator<DepartedPickupNotification> CREATOR = new Parcelable.Creator<DepartedPickupNotification>() {
		@Override
		public DepartedPickupNotification createFromParcel(Parcel source) {
			return new DepartedPickupNotification(source);
		}

		@Override
		public DepartedPickupNotification[] newArray(int size) {
			return new DepartedPickupNotification[size];
		}
	};

	/******************
	 * Serialized Data
	 ******************/
	private String m_bookingId;
	private String m_booking;

	public DepartedPickupNotification() {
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

	/************************
	 * Class Methods
	 ************************/
	@Override
	public int getPriority() {
		return -2;
	}

	@Override
	public DepartedPickupEvent notificationEvent() {
		return new DepartedPickupEventImpl(this);
	}

	/**
	 * getDescription turns a null description into "", so the base step stores "" rather than null
	 * for that key.
	 */
	@Override
	public void writeToBundle(Bundle bundle) {
		super.writeToBundle(bundle);
		bundle.putString(FIELD_BOOKING_ID, getBookingId());
		bundle.putString(FIELD_BOOKING, getBooking());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: base fields first, then the booking id and
		// the booking.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
		dest.writeString(m_booking);
	}

	public DepartedPickupNotification(Bundle bundle) {
		super(bundle);
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
		m_booking = bundle.getString(FIELD_BOOKING);
	}

	/**
	 * Fields come back in write order, and the notification id is restored from the parcel, unlike
	 * the Bundle path, which assigns a new one.
	 */
	public DepartedPickupNotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
		m_booking = source.readString();
	}
}
