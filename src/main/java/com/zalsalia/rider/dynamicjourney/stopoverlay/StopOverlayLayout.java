/*
 * Draws a frame of stop markers over a map and animates them one after another. setupMap must run
 * first: it stores the map controller and registers this view for camera moves, and showStops,
 * refreshStopsOnMap and addMarkersAndRefresh all cast that stored map to GoogleMapController.
 * showStops waits for the map projection, places one StopMarkerView per stop at its projected
 * screen point and adds a matching map marker. It then starts a loop on the main thread through
 * scheduleRefresh, which either swaps in the stops stored by renderStops or plays the scale-up
 * animation on the stop at currentStopIndex. The presenter is built with this view as both its
 * view and its scheduler source.
 */
package com.zalsalia.rider.dynamicjourney.stopoverlay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.e_2;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import model.AnchorPointData;

import animation.AnimationListenerAdapter;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import rx.Scheduler;

import java.util.ArrayList;
import java.util.List;

import app.map.GoogleMapController;
import app.map.MapEventListener;

import maps.MapProjection;
import maps.MapWrapper;

import marker.MarkerView;
import marker.StopMarkerView;

import app.stops.overlay.RefreshStopsAction;
import app.stops.overlay.StopAnimationChainListener;
import app.stops.overlay.StopAnimationEndListener;
import app.stops.overlay.StopMarkerRefresher;
import app.stops.overlay.StopOverlayView;
import app.stops.overlay.StopSchedulers;
import app.stops.overlay.UpcomingStopsPresenter;
import app.stops.overlay.UpcomingStopsView;

import app.rider.support.DrawableBitmaps;
import app.rider.support.ErrorLogger;

public class StopOverlayLayout extends FrameLayout implements MapWrapper.CameraMoveStartedListener, StopSchedulers, StopOverlayView {
    /**
     * Zero serves both as the first stop index and, in showStops, as a zero-millisecond delay for
     * the first scheduleRefresh.
     */
    public static final int DEFAULT_INDEX = 0;
    public UpcomingStopsView presenter;
    public MapEventListener map;
    /**
     * Markers in the order of the stop list they came from; currentStopIndex and animateOneStop
     * index into it, and removeStops empties it.
     */
    public List<StopMarkerView> stopViews = new ArrayList<>();
    /**
     * Index of the stop whose animation plays next; resetStops puts it back to zero.
     */
    public int currentStopIndex = DEFAULT_INDEX;
    public Animation scaleUpAnimation, scaleDownAnimation;
    /**
     * Set through setUpdateStopFlag and consumed once: the next scheduled run clears it when it
     * refreshes from stopsResponse.
     */
    public boolean updateStopFlag = false;
    public boolean stopsRefreshing = false;
    /**
     * Last response passed to renderStops; it is read only while updateStopFlag is set, and it is
     * kept after use.
     */
    public AnchorPointData stopsResponse;
    public Context context;

    public StopOverlayLayout(Context context) {
        super(context);
        this.context = context;
        // Each animation is loaded once and reused for every stop; the scale-up and scale-down
        // animations each report back to this view through a different listener.
        scaleUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        scaleUpAnimation.setAnimationListener(new AnimationListenerAdapter(new StopAnimationEndListener(this)));
        scaleDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);
        scaleDownAnimation.setAnimationListener(new AnimationListenerAdapter(new StopAnimationChainListener(this)));
        context.getApplicationContext();
        this.presenter = new UpcomingStopsPresenter(this,this);
    }

    public StopOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scaleUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
        scaleUpAnimation.setAnimationListener(new AnimationListenerAdapter(new StopAnimationEndListener(this)));
        scaleDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);
        scaleDownAnimation.setAnimationListener(new AnimationListenerAdapter(new StopAnimationChainListener(this)));
        this.context.getApplicationContext();
        this.presenter = new UpcomingStopsPresenter(this,this);
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Marker screen positions come from the projection read when the markers were added, so
        // the whole overlay is hidden as soon as the camera starts moving.
        setVisibility(GONE);
    }

    @Override
    public void showStops(final List<JourneyStop> journeyStops) {
        ((GoogleMapController) this.map).getProjection().subscribe(new e_2() {
            @Override public void S(Object o) {
                MapProjection projection = (MapProjection) o;
                ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout","addStopsOnMap()");
                // Markers are added before the loop starts, so the first zero-delay run finds
                // them; if journeyStops was empty, animateOneStop falls through to resetStops
                // instead.
                addMarkersAndRefresh(projection, journeyStops);
                scheduleRefresh(DEFAULT_INDEX);
            }
        });
    }

    public void removeStops(){
        // Each marker is taken off this layout and, when a map is set, off the map too, using the
        // title it was added under in addMarkersAndRefresh.
        for (MarkerView marker:stopViews) {
            removeView(marker);
            if (map != null) {
                ((GoogleMapController) this.map).removeMarker(marker.m_title);
            }
        }
        stopViews.clear();
    }
    @Override
    public void renderStops(AnchorPointData response) {
        this.stopsResponse = response;
    }


    @Override public void scheduleRefresh(long millis) {
        // The Handler is not kept, so a posted task cannot be cancelled from here; the task runs
        // on the UI thread after millis.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // New stops take priority over animation, and the flag is cleared before
                // refreshing so that a later run does not apply the same response twice.
                if (updateStopFlag && stopsResponse != null) {
                    updateStopFlag = false;
                    List<JourneyStop> journeyStops = stopsResponse.stops;
                    refreshStopsOnMap(journeyStops);
                } else {
                    //not scheduling new update...
                    animateOneStop(currentStopIndex, scaleUpAnimation);
                }
            }
        }, millis);
    }

    public ErrorLogger getBugLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public Scheduler getComputationScheduler() {
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public Scheduler getViewScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    public void setupMap(MapEventListener map) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout","setupMap()");
        this.map = map;
        ((GoogleMapController) this.map).cameraMoveListener = this;
    }


    public void refreshStopsOnMap(final List<JourneyStop> journeyStops) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout","refreshStopsOnMap()");
        ((GoogleMapController) this.map).getProjection().subscribe(new RefreshStopsAction(this, journeyStops));
    }

    public void addMarkersAndRefresh(MapProjection mapProjection, List<JourneyStop> journeyStops) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout","addMarkersAndRefresh()");
        for (JourneyStop journeyStop : journeyStops) {
            final LatLng position = new LatLng(journeyStop.getLatitude(), journeyStop.getLongitude());
            // The title is the decimal string of the stop's hashCode, for example "12345". It is
            // the key the map marker is added and removed under, so stops with equal hash codes
            // share a key.
            StopMarkerView marker = new StopMarkerView(getContext(), position, mapProjection.toScreenLocation(position), String.valueOf(journeyStop.hashCode()));
            stopViews.add(marker);
            addView(marker);

            // Without a map, only the overlay view is added and no map marker is created.
            if (map != null) {
                final String title = marker.m_title;
                final LatLng p = marker.m_position;
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.x = BitmapDescriptorFactory.fromBitmap(
                        DrawableBitmaps.createBitmapFromResource(getContext(), R.drawable.shape_circle_bg_theme_size_normal, R.dimen.dynamic_journey_map_stop_marker_size, R.dimen.dynamic_journey_map_stop_marker_size));
                markerOptions.M1 = 1.0f;
                markerOptions.position(p);
                ((GoogleMapController) map).addMarker(title,markerOptions);
            }
        }

        // With a map present, StopMarkerRefresher is subscribed once after the loop, even when
        // journeyStops was empty.
        if (map != null) {
            ((GoogleMapController) this.map).getProjection().subscribe(new StopMarkerRefresher(this));
        }
    }


    @Override
    public void setUpdateStopFlag(boolean value) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("StopOverlayLayout","setUpdateStopFlag()");
        updateStopFlag = value;
    }


    public void animateOneStop(int childId, Animation animation) {
        try {
            // An empty list leaves nothing to animate, so the loop restarts through the presenter
            // instead.
            if (stopViews.size() > 0) {
                stopViews.get(childId).startAnimation(animation);
            } else {
                resetStops();
            }
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportError("StopOverlayLayout","animateOneStop(): "+e.getMessage(), e);
            resetStops();
        }
    }

    public final void resetStops() {
        // The index returns to the first stop before the presenter is asked for fresh stops.
        currentStopIndex = DEFAULT_INDEX;
        presenter.refreshStops();
    }


}
