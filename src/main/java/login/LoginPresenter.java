/*
 * Drives the login screen. loadLoginUrl shows a spinner and fetches the app Configuration,
 * delivering the result on the Android main thread. A non-empty login URL leads to loadData, and
 * anything else, including a fetch error, shows an error dialog. loadData prepares the fragment's
 * WebView, installs LoginWebViewClient and loads the login page. It also records the redirect host
 * in fragment.url and the external login URL in externalUrls, which the web client reads later.
 * The view must be a TransportConnectLoginFragment, because every use casts it to that type.
 */
package login;

import android.net.Uri;
import android.webkit.CookieManager;

import com.zalsalia.rider.models.Configuration;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.transportconnect.TransportConnectLoginFragment;

import data.LoginRepository;

import holders.ValueHolder;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPresenter implements LoginContract {

  public LoadingView view;

  public LoginRepository repository;

  public ValueHolder externalUrls;

  public LoginPresenter(LoadingView view) {
    this.view = view;
    repository = new LoginRepository();
    externalUrls = new ValueHolder();
  }

  public void loadLoginUrl() {
    ((TransportConnectLoginFragment) view).showLoadingIndicator();
    RestClient.INSTANCE.getConfiguration().observeOn(AndroidSchedulers.mainThread()).subscribe(new android.support.v4.media.e_2() {
      @Override
      public void S(Object o) {
        Configuration configuration = (Configuration) o;
        ((TransportConnectLoginFragment) view).hideLoadingIndicator();

        // An empty login URL is treated the same as a missing configuration.
        if (configuration != null && configuration.endpoints != null && !configuration.endpoints.login_url.isEmpty()) {
          loadData(configuration);
        } else {
          ((TransportConnectLoginFragment) view).showErrorDialog();
        }
      }

      @Override public void c(Throwable throwable) {
        ((TransportConnectLoginFragment) view).showErrorDialog();
      }
    });
  }

  private void loadData(Configuration configuration) {
    // Only the host of the redirect_uri parameter is kept. LoginWebViewClient compares navigated
    // hosts against it to spot the login callback.
    String queryParameterRedirectUri = Uri.parse(configuration.endpoints.login_url).getQueryParameter("redirect_uri");

    String returnedCallbackUrl = null;
    // When redirect_uri is absent or empty, fragment.url stays null, and no navigation host can
    // match it.
    if (queryParameterRedirectUri != null && !queryParameterRedirectUri.isEmpty()) {
      returnedCallbackUrl = Uri.parse(queryParameterRedirectUri).getHost();
    }

    TransportConnectLoginFragment fragment = (TransportConnectLoginFragment) view;
    fragment.url = returnedCallbackUrl;
    // Clearing the WebView cache and all cookies means no earlier session state carries into this
    // login page.
    fragment.m_webView.clearCache(true);
    CookieManager.getInstance().removeAllCookies(null);
    CookieManager.getInstance().flush();
    fragment.m_webView.getSettings().setJavaScriptEnabled(true);
    fragment.m_webView.getSettings().setDomStorageEnabled(true);
    fragment.m_webView.setWebViewClient(new LoginWebViewClient(fragment));
    fragment.m_webView.loadUrl(configuration.endpoints.login_url);

    // Read by LoginWebViewClient when a page reports error_description, to offer opening the
    // external login page.
    externalUrls.value = configuration.endpoints.external_login_url;
  }
}
