/* Stand-in for Play Core's asset-pack session manager (served only as an AAR): sessions by id. */
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public class u0_2 {
    public final Map<Integer, r0_2> e = new HashMap<>();
}
