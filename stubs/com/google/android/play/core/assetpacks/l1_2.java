/*
 * Stand-in for Play Core's asset-pack storage (Play Core is served only as an AAR): kept on the
 * context it is made for.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class l1_2 {
    public final Context context;

    public l1_2(Context context) {
        this.context = context;
    }
}
