package mapping;

import animation.RouteAnimator;
import app.map.Lifecycle;

/** Starts and stops the route drawing and the rider's marker with the map. */
public class MapLifecycleListener implements Lifecycle {
    public final DialogManager routes;
    public final RouteAnimator rider;

    public MapLifecycleListener(DialogManager routes, RouteAnimator rider) {
        this.routes = routes;
        this.rider = rider;
    }

    @Override
    public void start() {
        routes.start();
        rider.start();
    }

    @Override
    public void stop() {
        routes.stop();
        rider.stop();
    }
}
