/*
 * Opens its URL with an ACTION_VIEW intent started from the fragment, then closes the login
 * activity. LoginWebViewClient uses it as the error dialog's option for opening the external login
 * page.
 */
package login;

import android.content.Intent;
import android.net.Uri;

import com.zalsalia.rider.transportconnect.TransportConnectLoginFragment;

public class OpenUrlRunnable implements Runnable {
  public final TransportConnectLoginFragment fragment;
  public final String url;

  public OpenUrlRunnable(TransportConnectLoginFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void run() {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(url));
    fragment.startActivity(intent);
    // Finishing right after startActivity means the login screen does not stay behind the opened
    // page.
    TransportConnectLoginFragment.finishActivity(fragment);
  }
}
