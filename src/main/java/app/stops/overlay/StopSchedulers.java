/*
 * Supplies two Rx schedulers, one for computation work and one for delivering results to the view.
 */
package app.stops.overlay;

import rx.Scheduler;

public interface StopSchedulers {

    Scheduler getComputationScheduler();

    Scheduler getViewScheduler();

}
