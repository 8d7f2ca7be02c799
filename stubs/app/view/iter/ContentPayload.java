/*
 * Stand-in for AndroidX Core's content info (served only as an AAR): content offered to a view,
 * with where it came from, its link and extras, kept as plain fields and offered to the view as
 * the platform's ContentInfo.
 */
package app.view.iter;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    ContentPayload(ContentInfo info) {
        this(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }

    ContentInfo toContentInfo() {
        return new ContentInfo.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    /** The builder from API 31 on; the payload is the same as the compat builder's. */
    public static final class PlatformBuilder extends CompatBuilder {
        public PlatformBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }

    public static class CompatBuilder implements Builder {
        private final ClipData clip;
        private final int source;
        private Uri linkUri;
        private Bundle extras;

        public CompatBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentPayload build() {
            return new ContentPayload(clip, source, linkUri, extras);
        }
    }
}
