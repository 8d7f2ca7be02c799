/*
 * Forwards a transport-connect request to the fragment's presenter, which must still be set when
 * this runs.
 */
package com.zalsalia.rider.login;

public class TransportConnectRunnable implements java.lang.Runnable {
  public TransportConnectRunnable(final LoginFragment target) {
    this.target = target;
  }

  @Override
  public void run() {
    target.presenter.onTransportConnectRequested();
  }

  public final LoginFragment target;
}
