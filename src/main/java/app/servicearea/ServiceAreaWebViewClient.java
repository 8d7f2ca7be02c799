/*
 * Web view callback that toggles the owning fragment's progress area while a page loads: it shows
 * the area when loading starts and hides it when loading finishes.
 */
package app.servicearea;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.l_2;

import app.rider.support.ErrorLogger;

import com.zalsalia.rider.service_info.ServiceAreaWebviewFragment;

public class ServiceAreaWebViewClient extends WebViewClient
{
    public final ServiceAreaWebviewFragment fragment;

    public ServiceAreaWebViewClient(ServiceAreaWebviewFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        String tag = ServiceAreaWebviewFragment.ARGUMENT_INFO_KEY;
        l_2.b("Finished loading web url [", url, "]", logger, "ServiceAreaWebviewFragment");

        RelativeLayout progressArea = this.fragment.m_progressArea;
        // When the fragment's progress area field is null, the visibility change is skipped.
        if (progressArea != null)
        {
            // INVISIBLE hides the area while keeping its space in the layout.
            progressArea.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        String tag = ServiceAreaWebviewFragment.ARGUMENT_INFO_KEY;
        l_2.b("Loading web url [", url, "]", logger, "ServiceAreaWebviewFragment");

        RelativeLayout progressArea = this.fragment.m_progressArea;
        if (progressArea != null)
        {
            progressArea.setVisibility(View.VISIBLE);
        }
    }
}
