package alerts;

/**
 * A notification that only raises its event and posts nothing to the system tray.
 */
public interface SilentNotification {
}
