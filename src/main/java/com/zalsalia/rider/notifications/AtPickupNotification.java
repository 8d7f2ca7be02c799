/*
 * Holds an at-pickup push message tied to one booking, adding a booking id and a booking string to
 * the base notification fields. Instances come from the no-argument constructor, which stamps the
 * "at_pickup" message type, from a Bundle read by key, or from a Parcel read in the order
 * writeToParcel wrote it. getPriority reports -2, below the base default of 1, and
 * notificationEvent wraps this object in an AtPickupEventImpl.
 */
package com.zalsalia.rider.notifications;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;


import events.AtPickupEvent;
import events.AtPickupEventImpl;

import alerts.BookingNotification;
import alerts.EventNotification;
import alerts.SilentNotification;

@Keep
public class AtPickupNotification extends Notification
	implements BookingNotification,
			   SilentNotification,
			   EventNotification<AtPickupEvent>
{
	/****************
	 * Static Fields
	 ****************/
	public static final String FIELD_BOOKING_ID      = "booking_id";
	public static final String FIELD_BOOKING         = "booking";
	public static final String MESSAGE_TYPE          = "at_pickup";

	/**
	 * Android finds this public static CREATOR when unparcelling, and createFromParcel defers to
	 * the Parcel constructor below.
	 */
	public static final Parcelable.Creator<AtPickupNotification> CREATOR = new Parcelable.Creator<AtPickupNotification>() {
		@Override
		public AtPickupNotification createFromParcel(Parcel source) {
			return new AtPickupNotification(source);
		}

		@Override
		public AtPickupNotification[] newArray(int size) {
			return new AtPickupNotification[size];
		}
	};

	/******************
	 * Serialized Data
	 ******************/
	private String m_bookingId;
	private String m_booking;

	public AtPickupNotification() {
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

	/**
	 * TextUtils.isEmpty treats null and "" alike, so both give false here.
	 */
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
	public AtPickupEvent notificationEvent() {
		return new AtPickupEventImpl(this);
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
		// The parent's fields go first, and the booking id and the booking are appended. The Parcel
		// constructor must read them in the same order.
		super.writeToParcel(dest, flags);
		dest.writeString(m_bookingId);
		dest.writeString(m_booking);
	}

	/**
	 * this goes through the base Bundle constructor, which calls the no-argument base constructor,
	 * so the object gets a new time-based id instead of the one the sender held.
	 */
	public AtPickupNotification(Bundle bundle) {
		super(bundle);
		m_bookingId = bundle.getString(FIELD_BOOKING_ID);
		m_booking = bundle.getString(FIELD_BOOKING);
	}

	public AtPickupNotification(Parcel source) {
		super(source);
		m_bookingId = source.readString();
		m_booking = source.readString();
	}
}
