/*
 * Answers questions about a journey's progress: which phase the rider is in, whether the ETA runs
 * early or behind schedule, which time to display, and which stops remain. Every query reads stage
 * index 1 through getCurrentStage, then that stage's current or next stop, so the journey must
 * hold at least two stages with those stops present. Times are parsed on each call in the
 * journey's time zone. The two list queries run a synchronous Rx chain and block for its single
 * result.
 */
package journey;

import android.text.TextUtils;
import app.time.ZonedTime;
import app.rider.support.DateRangeUtils;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyLeg;
import com.zalsalia.rider.models.JourneyStage;
import com.zalsalia.rider.models.JourneyStop;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Minutes;

public class JourneyStateHelper {

    public final Journey journey;

    public JourneyStateHelper(Journey journey) {
        this.journey = journey;
    }

    // Returns 1 to 6; a higher value means the stage is further along.
    public int getJourneyPhase() {
        // Checks run from the latest phase down, so the first match wins; a reached next stop
        // yields 6 whatever else is true.
        if (getNextStop().isReached()) {
            return 6;
        }
        // Phase 5 needs a known drop-off and the prepare-to-alight flag, and the stage's first
        // unreached stop must also equal the next stop.
        boolean isPrepareToAlight = getCurrentStage().isDropoffKnown() && getCurrentStage().isPrepareToAlight();
        boolean isDropoffStop = false;
        if (isPrepareToAlight) {
            List<JourneyStop> stops = getCurrentStage().getStops();
            if (stops != null && !stops.isEmpty()) {
                JourneyStop dropOffStop = null;
                // Finds the first stop not yet reached; if every stop is reached it stays null and
                // the phase cannot be 5.
                for (int i = 0, stopsSize = stops.size(); i < stopsSize; i++) {
                    JourneyStop journeyStop = stops.get(i);
                    if (!journeyStop.isReached()) {
                        dropOffStop = journeyStop;
                        break;
                    }
                }
                isDropoffStop = dropOffStop != null && dropOffStop.equals(getNextStop());
            }
        }
        if (isDropoffStop) {
            return 5;
        }
        // Example: current stop departed with drop-off known gives 4, departed without it gives 3,
        // reached but not departed gives 2, otherwise 1.
        if (getCurrentStop().isDeparted() && isCurrentStageActive()) {
            return 4;
        }
        if (getCurrentStop().isDeparted()) {
            return 3;
        }
        if (getCurrentStop().isReached() && !getCurrentStop().isDeparted()) {
            return 2;
        }
        return 1;
    }

    public boolean isCurrentStageActive() {
        return getCurrentStage().isDropoffKnown();
    }

    public boolean isLate() {
        if (hasCurrentStopLocation() && hasStageLocation()) {
            // True only when the ETA is more than 60000 ms before the scheduled pickup.
            long timingDifference = getCurrentStopTimestamp().timestamp - getRouteStartTimestamp().timestamp;
            return -timingDifference > 60000L;
        }
        return false;
    }

    public boolean isFarBehind() {
        if (hasCurrentStopLocation() && hasStageLocation()) {
            // The difference is the ETA minus the scheduled pickup in ms. Example: ETA 10:07
            // against 10:00 gives 420000, above 300000, so true; 10:04 gives 240000 and false.
            long timingDifference = getCurrentStopTimestamp().timestamp - getRouteStartTimestamp().timestamp;
            return timingDifference > 300000;
        }
        return false;
    }





    /**
     * Index 1 of the stages list, while getFirstStage and getThirdStage read indexes 0 and 2.
     */
    public JourneyStage getCurrentStage() {
        return journey.getStages().get(1);
    }

    public JourneyStage getFirstStage() {
        return journey.getStages().get(0);
    }

    public JourneyStage getThirdStage() {
        return journey.getStages().get(2);
    }

    public JourneyStop getCurrentStop() {
        return getCurrentStage().getCurrentStop();
    }

    public JourneyStop getNextStop() {
        return getCurrentStage().getNextStop();
    }

    public ZonedTime getOriginTimestamp() {
        // With the drop-off known, uses the next stop's ETA string; otherwise builds the time from
        // the arrival time of the journey's own current stage.
        return getCurrentStage().isDropoffKnown() ? DateRangeUtils.parseDateTime(getNextStop().getEta(), journey.getTimeZoneId()) :
                Journey.buildDateTime(journey.getCurrentStage().getArrivalTime(), journey.getTimeZoneId());
    }

    public ZonedTime getCurrentStopTimestamp() {
        return DateRangeUtils.parseDateTime(getCurrentStop().getEta(), journey.getTimeZoneId());
    }

    public ZonedTime getRouteStartTimestamp() {
        return Journey.buildDateTime(journey.getCurrentStage().getPickupScheduledTime(), journey.getTimeZoneId());
    }

    public ZonedTime getDisplayTimestamp() {
        // Prefers the live ETA when isLate or isFarBehind fires, else the scheduled pickup, then
        // falls back to whichever exists and finally to the current stop's earliest arrival.
        // Example: ETA 10:02 against 10:00 is neither, so the scheduled time is shown.
        ZonedTime routeTimestamp = null;
        if (hasCurrentStopLocation() && hasStageLocation()) {
            if (isLate() || isFarBehind()) {
                routeTimestamp = getCurrentStopTimestamp();
            } else {
                routeTimestamp = getRouteStartTimestamp();
            }
        } else if (hasCurrentStopLocation()) {
            routeTimestamp = getCurrentStopTimestamp();
        } else if (hasStageLocation()) {
            routeTimestamp = getRouteStartTimestamp();
        } else routeTimestamp = getCurrentStopArrival();
        return routeTimestamp;
    }

    public List<LatLng> buildLegPoints(List<JourneyLeg> legs) {
        // Each leg adds its origin then its destination, so n legs give 2n points with shared
        // endpoints repeated; null legs give an empty list.
        List<LatLng> pts = new ArrayList<>();
        if (legs != null) {
            for (JourneyLeg leg : legs) {
                pts.add(leg.getOrigin().getLatLng());
                pts.add(leg.getDestination().getLatLng());
            }
        }
        return pts;
    }

    public List<JourneyStop> getStopsExcludingLast() {
        List<JourneyStop> stops = getCurrentStage().getStops();
        rx.Observable activeStopsObservable = rx.Observable.just(stops)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object source) {
                        List<JourneyStop> stops = (List<JourneyStop>) source;
                        // Copying means removing the last stop leaves the stage's own list
                        // untouched; a null stops list fails in addAll.
                        List<JourneyStop> subStops = new ArrayList<JourneyStop>();
                        subStops.addAll(stops);
                        // The guard keeps an empty stage from calling remove(-1).
                        if (!subStops.isEmpty()) {
                            subStops.remove(subStops.size() - 1);
                        }
                        return rx.Observable.just(subStops)
                                .flatMapIterable(new StopListCast(this))
                                .filter(new ActiveStopFilter(this))
                                .toList();
                    }
                });
        // Observable.just emits synchronously, so blocking for the first item returns at once.
        // Example: A reached, B, C gives [B], since C is dropped before filtering.
        List<JourneyStop> activeStops = (List<JourneyStop>) activeStopsObservable.toBlocking().first();
        return activeStops;
    }

    public LatLng getCurrentStopLocation() {
        return getCurrentStop().getLatLng();
    }

    public ZonedTime getCurrentStopDeparture() {
        return DateRangeUtils.parseDateTime(getCurrentStop().getArrivalWindow().getUpperBound(), journey.getTimeZoneId());
    }

    public ZonedTime getNextStopDeparture() {
        return DateRangeUtils.parseDateTime(getNextStop().getArrivalWindow().getUpperBound(), journey.getTimeZoneId());
    }

    public ZonedTime getCurrentStopArrival() {
        return DateRangeUtils.parseDateTime(getCurrentStop().getArrivalWindow().getLowerBound(), journey.getTimeZoneId());
    }

    public ZonedTime getNextStopArrival() {
        return DateRangeUtils.parseDateTime(getNextStop().getArrivalWindow().getLowerBound(), journey.getTimeZoneId());
    }

    /** Whole minutes from now until the rider reaches the drop-off stop. */
    public int getMinutesRemaining() {
        // Uses the earliest arrival of the next stop; the result is negative once that time has
        // passed, and partial minutes are truncated.
        return Minutes.minutesBetween(new ZonedTime().dateTime, getNextStopArrival().dateTime).getMinutes();
    }

    public boolean hasCurrentStopLocation() {
        // TextUtils.isEmpty treats null and empty alike, so either one means there is no ETA.
        return !TextUtils.isEmpty(getCurrentStop().getEta());
    }

    public boolean hasStageLocation() {
        return !TextUtils.isEmpty(getCurrentStage().getPickupScheduledTime());
    }

    public int countUnfinishedStops() {
        List<JourneyStop> stops = getCurrentStage().getStops();
        rx.Observable unfinishedStopsObservable = rx.Observable.just(stops)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object source) {
                        List<JourneyStop> journeyStops = (List<JourneyStop>) source;
                        return rx.Observable.just(journeyStops)
                                .flatMapIterable(new JourneyListCast(this))
                                .filter(new UnfinishedStopFilter(this))
                                .toList();
                    }
                });
        // Unlike getStopsExcludingLast, the final stop is counted too. Example: A reached, B, C
        // gives 2.
        List<JourneyStop> unfinishedJourneyStops = (List<JourneyStop>) unfinishedStopsObservable.toBlocking().first();
        return unfinishedJourneyStops.size();
    }



}
