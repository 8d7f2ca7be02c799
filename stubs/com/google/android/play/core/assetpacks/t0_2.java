/* Stand-in for Play Core's asset-pack factory contract (served only as an AAR). */
package com.google.android.play.core.assetpacks;

public interface t0_2 {
    Object a();
}
