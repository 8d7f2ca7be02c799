/*
 * Carries an at-dropoff push message for one booking: a booking id and a booking string on top of
 * the base notification's type, traveler, title and description. It can be built empty, with its
 * message type set to "at_dropoff", from a Bundle read by key, or from a Parcel read in write
 * order, and it writes itself back out both ways. notificationEvent hands the whole notification
 * to AtDropoffEventImpl. Equality, hashing and ordering come from the base class and do not look
 * at the booking fields.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import events.AtDropoffEvent;
import events.AtDropoffEventImpl;

import alerts.BookingNotification;
import alerts.EventNotification;
import alerts.SilentNotification;

@Keep
public class AtDropoffNotification extends Notification
	implements BookingNotification,
			   EventNotification<AtDropoffEvent>,
			   SilentNotification
{
	/****************
	 * Static Fields
	 ****************/
	public static final String FIELD_BOOKING_ID      = "booking_id";
	public static final String FIELD_BOOKING         = "booking";
	public static final String MESSAGE_TYPE          = "at_dropoff";

	/**
	 * Android builds instances from a Parcel through this public static CREATOR, which delegates
	 * to the Parcel constructor.
	 */
	public static final Parcelable.Creator<AtDropoffNotification> CREATOR = new Parcelable.Creator<AtDropoffNotification>() {
		@Override
		public AtDropoffNotification createFromParcel(Parcel source) {
			return new AtDropoffNotification(source);
		}

		@Override
		public AtDropoffNotification[] newArray(int size) {
			return new AtDropoffNotification[size];
		}
	};

	/******************
	 * Serialized Data
	 ******************/
	private String m_bookingId;
	private String m_booking;

	/**
	 * The base constructor assigns a fresh time-based notification id and the generic type, and
	 * the generic type is then replaced with this class's type.
	 */
	public AtDropoffNotification() {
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
		return -2;
	}

	/**********************
	 * Interface Callbacks
	 *********************/
	@Override
	public AtDropoffEvent notificationEvent() {
		return new AtDropoffEventImpl(this);
	}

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
		// Base fields are written first. The Parcel constructor reads the booking id and the booking
		// after them, so both sides must keep this order.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
		dest.writeString(m_booking);
	}

	/**
	 * Missing keys read back as null, and the base constructor gives this object a new
	 * notification id rather than restoring the sender's.
	 */
	public AtDropoffNotification(Bundle bundle) {
		super(bundle);
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
		m_booking = bundle.getString(FIELD_BOOKING);
	}

	public AtDropoffNotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
		m_booking = source.readString();
	}
}
