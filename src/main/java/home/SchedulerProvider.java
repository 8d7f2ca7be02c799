package home;

import rx.Scheduler;

/**
 * The schedulers a screen hands its presenters: one for work and one for the views.
 */
public interface SchedulerProvider {
    Scheduler getComputationScheduler();

    Scheduler getViewScheduler();
}
