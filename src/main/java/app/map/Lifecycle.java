/*
 * Start and stop hooks; GoogleMapController.stopMap calls stop() on each registered one.
 */
package app.map;

public interface Lifecycle {
    void start();

    void stop();
}
