/*
 * Maps a stream of point lists to PolylineOptions through PolylinePointsMapper. Every emission
 * returns the same shared options instance.
 */
package app.map;

import com.google.android.gms.maps.model.PolylineOptions;


public class PolylineOptionsApplier implements rx.Observable.Transformer {
    public final PolylineOptions options;

    public PolylineOptionsApplier(PolylineOptions polylineOptions) {
        this.options = polylineOptions;
    }

    @Override
    public Object call(Object obj) {
        return ((rx.Observable) obj).map(new PolylinePointsMapper(this));
    }
}
