/*
 * Checks how the legal-page activity picks its title and URL. They come either from a terms: link
 * resolved through the package manager or from the webview_title and webview_url extras. It also
 * checks that the toolbar progress bar hides once the web view reports the page finished.
 */
package com.zalsalia.rider.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsalia.torrens.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The legal pages open from the sign-up screen's privacy: and terms: links, or from a title and address. */
@RunWith(RobolectricTestRunner.class)
public class LegalBridjActivityTest {

    private static LegalBridjActivity open(Intent intent) {
        return Robolectric.buildActivity(LegalBridjActivity.class, intent).setup().get();
    }

    @Test
    public void theTermsLinkOpensTheTermsPageAndItsProgressHidesOnceLoaded() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("terms:Terms of Service"));
        // Resolving the bare link proves the manifest routes the terms: scheme to this activity,
        // not only an explicit intent.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LegalBridjActivity.class.getName(), handler.activityInfo.name);

        LegalBridjActivity activity = open(link);
        assertEquals(activity.getString(R.string.terms), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(activity.getString(R.string.web_url_bridj_terms), shadowOf(webView).getLastLoadedUrl());
        View progress = activity.findViewById(R.id.toolbar_progress_bar);
        // The progress bar shows while loading; calling the client's onPageFinished with the
        // activity's url, as the web view would, must hide it.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, activity.url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void withoutALegalSchemeTheGivenPageOpensUnderItsTitleInCapitals() {
        // An explicit intent with no legal scheme: the title "Help" is expected upper-cased to
        // "HELP", and the url is loaded unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalBridjActivity.class)
                .putExtra("webview_title", "Help").putExtra("webview_url", "https://help.transit.example/");
        LegalBridjActivity activity = open(intent);
        assertEquals("HELP", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://help.transit.example/", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
