package callbacks;

/** The screen that shows the service-area information page, told when it is to close. */
public interface ServiceInfoCallbacks {
    void dismissServiceInfo();
}
