/* Stand-in for Play Core's asset-pack session state (served only as an AAR): a session id and its pack. */
package com.google.android.play.core.assetpacks;

public class r0_2 {
    public final int a;
    public final Pack c;

    public r0_2(int a, String packName) {
        this.a = a;
        this.c = new Pack(packName);
    }

    public static class Pack {
        public final String a;

        public Pack(String a) {
            this.a = a;
        }
    }
}
