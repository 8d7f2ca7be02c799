/*
 * Empty interface; WifiDialogPresenter casts it to WifiDialogFragment.
 */
package com.zalsalia.rider.wifi;

public interface WifiDialogView {

}
