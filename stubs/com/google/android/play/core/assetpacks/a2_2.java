/*
 * Stand-in for Play Core's asset-pack context provider (Play Core is served only as an AAR): the
 * context asset packs are served in.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class a2_2 implements provider.ReflectiveSerializerMarker {
    public final Context context;

    public a2_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
