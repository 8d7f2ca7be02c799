/*
 * The WebView calls onPageStarted and then onPageFinished for each load, and the client toggles
 * the one bar it was given at construction.
 */
package base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the activity's progress bar while a page loads and hides it once the page has loaded.
 */
public class ProgressWebViewClient extends WebViewClient {
    public final Activity activity;
    public final ProgressBar progressBar;

    public ProgressWebViewClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A null bar turns both callbacks into no-ops, so the client still works for a page that
        // has no bar.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressBar != null) {
            // GONE rather than INVISIBLE also frees the bar's space in the layout.
            progressBar.setVisibility(View.GONE);
        }
    }
}
