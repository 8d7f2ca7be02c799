/* Stand-in for Google's data transport runtime (see runtime.TransportContext): the time in milliseconds. */
package time;

public interface Clock {
    long getTime();
}
