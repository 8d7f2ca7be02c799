/*
 * Stand-in for the support-chat SDK's download manager for its web chat's files, under the
 * obfuscated name the code uses: the files it holds by address, all dropped by b().
 */
package com.google.android.play.core.assetpacks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class l0_2 {
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public void b() {
        files.clear();
    }
}
