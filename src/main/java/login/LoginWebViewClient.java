/*
 * WebViewClient for the login page. It logs each page start and finish and toggles the fragment's
 * loading indicator. It also inspects every navigation. An error_description parameter shows a
 * dialog that either opens the external login URL or cancels. A URL on the recorded callback host
 * that carries a non-empty code ends the activity and returns that code. All other URLs load
 * normally.
 */
package login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.l_2;

import com.zalsalia.rider.transportconnect.TransportConnectLoginFragment;
import com.zalsalia.torrens.R;

import app.rider.support.DialogHelper;
import app.rider.support.ErrorLogger;

public class LoginWebViewClient extends WebViewClient {

    public final TransportConnectLoginFragment fragment;

    public LoginWebViewClient(TransportConnectLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        l_2.b("Finished loading web url [", url, "]", ErrorLogger.INSTANCE, "TransportConnectLoginFragment");

        fragment.hideLoadingIndicator();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        l_2.b("Loading web url [", url, "]", ErrorLogger.INSTANCE, "TransportConnectLoginFragment");

        fragment.showLoadingIndicator();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final String host = Uri.parse(url).getHost();
        final String code = Uri.parse(url).getQueryParameter("code");
        final String error_description = Uri.parse(url).getQueryParameter("error_description");

        if (error_description != null && !error_description.isEmpty()) {
            // Assumes the fragment's presenter is a LoginPresenter, because the external URL is
            // stored there by loadData.
            LoginPresenter presenter = (LoginPresenter) fragment.presenter;
            String externalLoginUrl = (String) presenter.externalUrls.value;
            TransportConnectLoginFragment viewFragment = (TransportConnectLoginFragment) presenter.view;

            new DialogHelper(viewFragment.getActivity())
                    .showChoiceDialog(viewFragment.getString(R.string.oops), error_description,
                            viewFragment.getString(R.string.open_transport_connect), new OpenUrlRunnable(viewFragment, externalLoginUrl),
                            viewFragment.getString(R.string.cancel_btn), new CancelLoginRunnable(viewFragment), Boolean.FALSE);
        } else if (host != null && host.equals(fragment.url)) {
            // A callback-host URL without a code is not consumed, so the WebView loads it like any
            // other page.
            if (code != null && !code.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                // -1 is Activity.RESULT_OK. The caller gets the authorization code in the "code"
                // extra.
                fragment.getActivity().setResult(-1, intent);
                fragment.getActivity().finish();
            } else {
                return false;
            }
        } else {
            return false;
        }

        // Returning true stops the WebView from loading the URL, after either the dialog or the
        // finish above.
        return true;
    }
}
