/*
 * Stand-in for the trail library's Route (served only as an AAR): the points of one route shown on
 * a RouteOverlayView, built with its Builder.
 */
package com.amalbit.trail;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import maps.MapProjection;

public class Route {
    public final RouteOverlayView.RouteType routeType;
    public final List<LatLng> latLngs;
    public final CameraPosition cameraPosition;
    public final MapProjection projection;

    Route(Builder builder) {
        routeType = builder.routeType;
        latLngs = builder.latLngs;
        cameraPosition = builder.cameraPosition;
        projection = builder.projection;
    }

    public static class Builder {
        private final RouteOverlayView overlayView;
        private RouteOverlayView.RouteType routeType = RouteOverlayView.RouteType.PATH;
        private List<LatLng> latLngs;
        private CameraPosition cameraPosition;
        private MapProjection projection;

        public Builder(RouteOverlayView overlayView) {
            this.overlayView = overlayView;
        }

        public Builder setRouteType(RouteOverlayView.RouteType routeType) {
            this.routeType = routeType;
            return this;
        }

        public Builder setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
            return this;
        }

        public Builder setProjection(MapProjection projection) {
            this.projection = projection;
            return this;
        }

        public Builder setLatLngs(List<LatLng> latLngs) {
            this.latLngs = latLngs;
            return this;
        }

        /**
         * This setter and setShadowEnabled ignore their argument in this stub, so no route records
         * the option, which the library's builder applies to the route it draws.
         */
        public Builder setSecondAnimaion(boolean enabled) {
            return this;
        }

        public Builder setShadowEnabled(boolean enabled) {
            return this;
        }

        public Route create() {
            Route route = new Route(this);
            overlayView.addRoute(route);
            return route;
        }
    }
}
