/*
 * Hands each emitted list to the owner's single PolylineOptions through v and returns that same
 * instance, so every emission in the stream is one shared object.
 */
package app.map;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import rx.functions.Func1;

public class PolylinePointsMapper implements Func1 {
    public final PolylineOptionsApplier owner;

    public PolylinePointsMapper(PolylineOptionsApplier polylineOptionsApplier) {
        this.owner = polylineOptionsApplier;
    }

    @Override // Func1
    public Object call(Object obj) {
        PolylineOptions polylineOptions = this.owner.options;
        polylineOptions.v((List) obj);
        return polylineOptions;
    }
}
