package com.zalsalia.rider.drawer;

import mvp.BaseErrorView;

/**
 * The view interface of the drawer menu screen
 */
public interface DrawerView extends BaseErrorView {

}
