/*
 * Wraps a DepartedPickupNotification as a DepartedPickupEvent; getBookingId reads it from the
 * stored payload.
 */
package events;

import com.zalsalia.rider.notifications.DepartedPickupNotification;

public class DepartedPickupEventImpl extends PayloadEvent<DepartedPickupNotification> implements DepartedPickupEvent {
    public DepartedPickupEventImpl(DepartedPickupNotification payload) {
        super(payload);
    }
}
