package app.map;

import com.google.android.gms.maps.model.PolylineOptions;

import reactive.Stream;

/**
 * Maps each point list in a stream onto this one options object.
 */
public class PolylineOptionsApplier implements Stream.Adapter {
    public final PolylineOptions options;

    public PolylineOptionsApplier(PolylineOptions polylineOptions) {
        this.options = polylineOptions;
    }

    @Override // Stream.Adapter
    public Object call(Object obj) {
        // Every mapper shares this.options, so the emitted objects are the same instance.
        return ((Stream) obj).map(new PolylinePointsMapper(this));
    }
}
