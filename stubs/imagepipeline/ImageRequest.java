/*
 * Stand-in for Fresco's ImageRequest (Fresco is served only as AARs), under the name the code
 * uses: the image asked for, by its address.
 */
package imagepipeline;

import android.net.Uri;

public final class ImageRequest {
    public final Uri sourceUri;

    public ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageRequest && sourceUri.equals(((ImageRequest) o).sourceUri);
    }

    @Override
    public int hashCode() {
        return sourceUri.hashCode();
    }
}
