/*
 * When run, closes the login screen through TransportConnectLoginFragment.finishActivity.
 * LoginWebViewClient uses it as the cancel choice of its error dialog.
 */
package login;

import com.zalsalia.rider.transportconnect.TransportConnectLoginFragment;

public class CancelLoginRunnable implements Runnable {
  public final TransportConnectLoginFragment fragment;

  public CancelLoginRunnable(TransportConnectLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    TransportConnectLoginFragment.finishActivity(fragment);
  }
}
