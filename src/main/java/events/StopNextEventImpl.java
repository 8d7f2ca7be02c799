/*
 * Wraps a StopNextNotification as a StopNextEvent; getBookingId comes from this payload.
 */
package events;

import com.zalsalia.rider.notifications.StopNextNotification;

public class StopNextEventImpl extends PayloadEvent<StopNextNotification> implements StopNextEvent {
    public StopNextEventImpl(StopNextNotification payload) {
        super(payload);
    }
}
