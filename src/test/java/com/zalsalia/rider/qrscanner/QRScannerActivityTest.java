/*
 * Runs QRScannerActivity with camera permission granted and a title passed as an extra. Buttons
 * are clicked through tap(), which drains the main looper afterwards so posted UI work has run
 * before the assertions. Two paths are checked. In the typed-code path the activity finishes with
 * RESULT_OK and the code under "scan_qr_pass_data". In the two-step cancel, the first cancel
 * leaves the code field and the second finishes with RESULT_CANCELED.
 */
package com.zalsalia.rider.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalia.torrens.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The QR code screen opened from login: the code, scanned or typed, goes back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {
    private QRScannerActivity activity;

    @Before
    public void openTheScanner() {
        // The permission is granted before the activity is built, so the screen starts with camera
        // access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRScannerActivity.class)
                .putExtra("ARG_QR_SCAN_TITLE", "Scan your pass");
        activity = Robolectric.buildActivity(QRScannerActivity.class, intent).setup().get();
        // Draining the looper after setup lets work posted during creation finish before any test
        // looks at the views.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aTypedCodeGoesBackToTheLoginScreen() {
        assertEquals("Scan your pass", ((TextView) activity.findViewById(R.id.title_text_view)).getText().toString());
        List<String> shown = texts(activity.findViewById(android.R.id.content));
        // The text must be shown exactly once, and the message prints every visible text if the
        // count is wrong.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, activity.getString(R.string.qr_enter_code)));
        tap(R.id.enter_code_btn);
        ((EditText) activity.findViewById(R.id.enter_passcode_edit_text)).setText("PASS-7");
        tap(R.id.submit_btn);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("PASS-7", shadowOf(activity).getResultIntent().getStringExtra("scan_qr_pass_data"));
    }

    @Test
    public void cancelFromTheCodeFieldReturnsToTheScannerAndCancelThereClosesWithoutACode() {
        tap(R.id.enter_code_btn);
        tap(R.id.cancel_btn);
        // A null field means the code-entry view was removed and the scanner view is back.
        assertTrue(activity.findViewById(R.id.enter_passcode_edit_text) == null);
        assertFalse(activity.isFinishing());
        // The same id now resolves to the scanner's own cancel button, which closes the screen.
        tap(R.id.cancel_btn);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
