/* Stand-in for Play Core's asset-pack extractor (served only as an AAR). */
package com.google.android.play.core.assetpacks;

public class v1_2 {
}
