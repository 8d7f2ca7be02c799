/*
 * Shows a legal or other web page in a WebView under a toolbar with a custom title and an up
 * button. The intent's scheme selects the page: "privacy" and "terms" map to fixed string
 * resources, while any other scheme, or none, takes the title and URL from intent extras. The page
 * is loaded once in onCreate, the WebView is destroyed in onDestroy, and each resume logs a screen
 * view.
 */
package com.zalsalia.rider.views.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalsalia.torrens.R;

import base.ProgressWebViewClient;
import app.rider.support.Analytics;

public class LegalBridjActivity extends AppCompatActivity {

    public String title;
    public String url;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // Both fallback branches need extras holding "webview_title", which is upper-cased without
        // a null check, and "webview_url".
        if (getIntent().getScheme() != null) {

            if (getIntent().getScheme().equals("privacy")) {
                title = getString(R.string.privacy);
                url = getString(R.string.web_url_bridj_privacy);
            }
            else if (getIntent().getScheme().equals("terms")) {
                title = getString(R.string.terms);
                url = getString(R.string.web_url_bridj_terms);
            }
            else {
                title = getIntent().getExtras().getString("webview_title").toUpperCase();
                url = getIntent().getExtras().getString("webview_url");
            }

        }
        else {
            title = getIntent().getExtras().getString("webview_title").toUpperCase();
            url = getIntent().getExtras().getString("webview_url");
        }

        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The default action-bar title is hidden because the toolbar_title view shows the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ProgressBar mProgressBar = (ProgressBar) findViewById(R.id.toolbar_progress_bar);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the pages, while local file access is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webView.setWebViewClient(new ProgressWebViewClient(this, mProgressBar));
        // The bar is shown before loadUrl so it is already visible when loading starts;
        // ProgressWebViewClient receives the same bar.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The null check together with the reset makes a second destroy call a no-op.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up button behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen("legal_screen");
    }

}
