/*
 * Wraps an AtPickupNotification as an AtPickupEvent, with PayloadEvent holding the payload.
 */
package events;

import com.zalsalia.rider.notifications.AtPickupNotification;

public class AtPickupEventImpl extends PayloadEvent<AtPickupNotification> implements AtPickupEvent {
    public AtPickupEventImpl(AtPickupNotification payload) {
        super(payload);
    }
}
