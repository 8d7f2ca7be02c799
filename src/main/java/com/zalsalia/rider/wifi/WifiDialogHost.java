/*
 * Adds no members to mvp.BaseErrorView; WifiDialogFragment implements it as host.
 */
package com.zalsalia.rider.wifi;

public interface WifiDialogHost extends mvp.BaseErrorView {

}
