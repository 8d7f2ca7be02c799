/*
 * Stand-in for the trail library's RouteOverlayView (served only as an AAR; a route-animation
 * renderer is not rebuilt): a view over the map that keeps the routes added to it until they are
 * removed, and draws none of them.
 */
package com.amalbit.trail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlayView extends View {
    public enum RouteType { PATH, ARC }

    final List<Route> routes = new ArrayList<>();
    private boolean animating;

    public RouteOverlayView(Context context) {
        super(context);
    }

    public RouteOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addRoute(Route route) {
        routes.add(route);
        animating = true;
    }

    public void removeRoutes() {
        routes.clear();
    }

    public void stopAllAnimation() {
        animating = false;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
