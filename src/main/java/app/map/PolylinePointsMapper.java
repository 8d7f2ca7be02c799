package app.map;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import functions.ExecutorProvider;

/**
 * Sets a point list on the owner's options and returns that same options object.
 */
public class PolylinePointsMapper implements ExecutorProvider {
    public final PolylineOptionsApplier owner;

    public PolylinePointsMapper(PolylineOptionsApplier polylineOptionsApplier) {
        this.owner = polylineOptionsApplier;
    }

    @Override // ExecutorProvider
    public Object call(Object obj) {
        PolylineOptions polylineOptions = this.owner.options;
        // Every call mutates the one shared options instance.
        polylineOptions.v((List) obj);
        return polylineOptions;
    }
}
