/*
 * Keeps the journey's upcoming stops and pushes them through an Rx pipeline to the overlay. New
 * stops are stored in stopData and emitted on one subject. refreshStops re-emits the stored stops
 * on a second subject and asks the view to refresh later. start subscribes a combineLatest of both
 * subjects, combined and mapped on the computation scheduler, with results drawn on the view
 * scheduler. destroy ends that subscription, while stop only clears the stored stops.
 */
package app.stops.overlay;

import android.os.Bundle;

import com.zalsalia.rider.models.JourneyStop;

import combiners.StopListCombiner;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import mappers.StopListMapper;

import model.AnchorPointData;

import rx.Observable;

import streams.StreamSubject;

import app.rider.support.ErrorLogger;

public class UpcomingStopsPresenter implements UpcomingStopsView {

    public static final int INITIAL_INDEX = 0;
    public final StopOverlayView stopView;
    public final StopSchedulers schedulers;
    public final StreamSubject<List<JourneyStop>>
                    upcomingSubject = StreamSubject.create();
    public final StreamSubject<List<JourneyStop>>
                    previousStopsSubject = StreamSubject.create();
    public AnchorPointData stopData;

    public final CompositeSubscription disposables = new CompositeSubscription();

    public UpcomingStopsPresenter(StopOverlayView stopView, StopSchedulers schedulers) {
        this.stopView = stopView;
        this.schedulers = schedulers;
        stopData = new AnchorPointData(2);
    }

    @Override
    public void updateUpcomingStops2(List<JourneyStop> stopsToView) {
        ErrorLogger.INSTANCE.leaveBreadcrumb(
                "j",
                "updateUpcomingStops()");
        List currentStops = stopData.stops;
        // The view is shown only on the change from no stops to some stops. A change from null or
        // empty to [A, B] calls showStops, while [A] to [A, B] only updates.
        if ((currentStops == null || currentStops.size() == 0)
                        && stopsToView != null && stopsToView.size() > 0) {
            stopView.showStops(stopsToView);
        }
        stopData.stops = stopsToView;
        upcomingSubject.sink.emit(stopsToView);
    }

    @Override
    public void refreshStops() {
        List oldStops = stopData.stops;
        // Nothing is emitted while no stops are stored. Because combineLatest waits for a value
        // from both subjects, no render happens until refreshStops runs after a list has arrived.
        if (oldStops != null) {
            previousStopsSubject.sink.emit(oldStops);
        }
        stopView.scheduleRefresh(3000L);
    }

    @Override
    public void destroy() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("j", "destroy()");
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so
        // calling start after destroy does not revive the pipeline.
        disposables.unsubscribe();
        stopData.stops = null;
    }

    @Override
    public void start() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("j", "start()");
        subscribeToStopUpdate();
    }

    private void subscribeToStopUpdate() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("j", "subscribeToStopUpdate()");
        disposables.add(Observable.combineLatest(
                        upcomingSubject.observe().share(),
                        previousStopsSubject.observe().share(),
                        new StopListCombiner(this))
                .map(new StopListMapper(this))
                .subscribeOn(schedulers.getComputationScheduler())
                .observeOn(schedulers.getViewScheduler())
                .subscribe(new UpcomingStopsAction(this)));
    }

    @Override
    public void saveState(Bundle outState) {
        // Nothing is kept: the journey hands the stops in again after a restore.
    }

    @Override
    public void stop() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("j", "stop()");
        stopData.stops = null;
    }

}
