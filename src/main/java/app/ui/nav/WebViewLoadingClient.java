/*
 * WebViewClient that ties a WebViewFragment's loading indicator to page loads: each page start
 * passes the url to l_2.b with ErrorLogger.INSTANCE and shows the indicator, and each finish does
 * the same logging and hides the indicator if it is visible.
 */
package app.ui.nav;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.l_2;

import com.zalsalia.rider.views.fragments.WebViewFragment;

import app.rider.support.ErrorLogger;

public class WebViewLoadingClient extends WebViewClient {

    public final WebViewFragment fragment;

    public WebViewLoadingClient(final WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(final WebView wv, final String url, final Bitmap favicon) {
        l_2.b("Loading web url [", url, "]", ErrorLogger.INSTANCE, "WebViewFragment");
        fragment.showLoadingIndicator();
    }

    @Override
    public void onPageFinished(final WebView wv, final String url) {
        final ErrorLogger logger = ErrorLogger.INSTANCE;
        l_2.b("Finished loading web url [", url, "]", logger, "WebViewFragment");

        // Hide the fragment's loading indicator if it is showing
        logger.log("WebViewFragment", "hideLoadingIndicator()");
        // Read into a local once so the null and visibility checks use the same reference; the
        // indicator is absent while null.
        final ProgressBar loadingIndicator = fragment.m_loadingIndicator;
        // GONE also frees the indicator's layout space.
        if (loadingIndicator != null && loadingIndicator.getVisibility() == View.VISIBLE) {
            fragment.m_loadingIndicator.setVisibility(View.GONE);
        }
    }
}
