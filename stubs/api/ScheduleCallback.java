/* Stand-in for Google's data transport runtime (see runtime.TransportContext): told when an event is scheduled. */
package api;

public interface ScheduleCallback {
}
