/* Stand-in for Google's data transport runtime (see runtime.TransportContext): told when an event is scheduled. */
package api;

public interface ScheduleCallback {
    /** The event was scheduled when error is null; else error tells why it was dropped. */
    void onSchedule(Exception error);
}
