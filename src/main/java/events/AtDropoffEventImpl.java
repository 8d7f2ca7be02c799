/*
 * Wraps an AtDropoffNotification as an AtDropoffEvent; getBookingId reads the booking from this
 * payload.
 */
package events;

import com.zalsalia.rider.notifications.AtDropoffNotification;

public class AtDropoffEventImpl extends PayloadEvent<AtDropoffNotification> implements AtDropoffEvent {
    public AtDropoffEventImpl(AtDropoffNotification payload) {
        super(payload);
    }
}
