/* Stand-in for the Facebook SDK's ShareLinkContent (a social service, not rebuilt): a link to share. */
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    public final Uri contentUrl;
    public final String hashtag;
    public final String title;
    public final String description;
    public final Uri imageUrl;

    public ShareLinkContent(Builder builder, Object unused) {
        contentUrl = builder.a;
        title = builder.e;
        hashtag = builder.f;
        imageUrl = builder.g;
        description = builder.h;
    }

    public static final class Builder {
        public Uri a;
        public String e;
        public String f;
        public Uri g;
        public String h;
    }
}
