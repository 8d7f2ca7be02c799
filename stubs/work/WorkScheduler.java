/* Stand-in for Google's data transport runtime (see runtime.TransportContext): runs the work of keeping an event. */
package work;

public interface WorkScheduler {
    void schedule(Runnable work);
}
