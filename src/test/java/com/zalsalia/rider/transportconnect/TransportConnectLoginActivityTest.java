/*
 * Drives the transport-card login activity under Robolectric against the local traveler API server
 * that the rule starts for each test. Each test builds the activity and turns the main looper
 * until the web view has loaded a page or a dialog shows. It then feeds URLs straight into the web
 * view's client, as the issuer's page would navigate. The cases cover a code returned through the
 * redirect, an error from the issuer that the rider cancels, and a server that cannot be reached
 * at start.
 */
package com.zalsalia.rider.transportconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalsalia.torrens.R;

import server.TestServers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The transport-card login: the card issuer's page comes from the server's configuration, and its redirect carries the code back. */
@RunWith(RobolectricTestRunner.class)
public class TransportConnectLoginActivityTest {
    /**
     * Gives each test a running server with the app's REST client pointed at it; the third test
     * closes it so the configuration fetch fails.
     */
    @Rule
    public final TestServers.Running api = new TestServers.Running();

    private static Activity open() {
        return Robolectric.buildActivity(TransportConnectLoginActivity.class).setup().get();
    }

    /**
     * Turns the main looper until the latest dialog is on screen, so assertions never read a
     * dialog that is still being posted.
     */
    private static Dialog shownDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theIssuersPageOpensAndItsRedirectHandsTheCodeBack() {
        Activity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(webView);
        // The page URL arrives only after the configuration call completes, hence the wait.
        waitFor(() -> page.getLastLoadedUrl() != null);
        Uri login = Uri.parse(page.getLastLoadedUrl());
        assertEquals("/oauth/authorize", login.getPath());
        WebViewClient client = page.getWebViewClient();

        // A false return leaves the web view to load the issuer's own page itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, api.server.baseUrl() + "/oauth/authorize?card=1"));
        // Appending ?code=c-42 to the redirect_uri taken from the login URL imitates the issuer's
        // redirect. The client consumes it and returns true, and the activity finishes with
        // RESULT_OK and c-42 under the "code" extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, login.getQueryParameter("redirect_uri") + "?code=c-42"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("c-42", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void anErrorFromTheIssuerIsShownAndCancelGoesBackWithoutACode() {
        Activity activity = open();
        WebView webView = activity.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, api.server.baseUrl() + "/oauth/callback?error_description=Card+blocked"));
        Dialog dialog = shownDialog();
        assertEquals("Card blocked", ((TextView) dialog.findViewById(R.id.message_label)).getText().toString());
        // Pressing the dialog's no button ends the activity with RESULT_CANCELED and no code.
        dialog.findViewById(R.id.no_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void whenTheConfigurationCannotBeHadTheRetryDialogShows() {
        // The server is closed before the activity starts, so its configuration request fails and
        // the retry dialog is expected instead of a page.
        api.server.close();
        Activity activity = open();
        Dialog dialog = shownDialog();
        assertEquals(activity.getString(R.string.oops_something_went_wrong),
                ((TextView) dialog.findViewById(R.id.message_label)).getText().toString());
        assertEquals(activity.getString(R.string.retry_btn_text), ((TextView) dialog.findViewById(R.id.ok_button)).getText().toString());
    }
}
