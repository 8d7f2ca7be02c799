/*
 * Stand-in for the support-chat SDK's main activity (Helpshift; support chat is not rebuilt),
 * under the obfuscated call the code makes: a back press the web chat did not take closes it.
 */
package com.helpshift.activities;

import android.app.Activity;

public class HSMainActivity extends Activity {
    public void o1(boolean handledByWebChat) {
        if (!handledByWebChat) {
            finish();
        }
    }
}
