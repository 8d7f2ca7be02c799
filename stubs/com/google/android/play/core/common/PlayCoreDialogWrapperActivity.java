/* Stand-in for Play Core's dialog wrapper activity (served only as an AAR). */
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
    public static boolean d;
}
