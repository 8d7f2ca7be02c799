package core;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.rider.support.DialogHelper;

/** The journey screen as its stages and map helpers reach it: dialogs, the map's route and overlays. */
public interface DependencyProvider {
    DialogHelper createDialogHelper();

    void hideRecenterButton();

    void drawRoute(List<LatLng> waypoints);

    void clearRoutes();
}
