/*
 * Wraps a single service-area blob in a one-element list, for streams that expect a list of areas.
 */
package app.selectors;

import com.zalsalia.rider.servicearea.ServiceAreaBlob;
import com.zalsalia.rider.servicearea.ServiceAreaSnapshot;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/** One area found for the point, as a list of areas. */
public class CachedBlobSelector implements Func1<ServiceAreaBlob, List<ServiceAreaBlob>> {
    public final ServiceAreaSnapshot snapshot;

    public CachedBlobSelector(ServiceAreaSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public List<ServiceAreaBlob> call(ServiceAreaBlob blob) {
        // The list cannot be changed; adding to it throws UnsupportedOperationException.
        return Collections.singletonList(blob);
    }
}
