/*
 * Empty interface that DrawerFragment implements and passes to DrawerPresenter.
 */
package com.zalsalia.rider.drawer;

public interface DrawerScreen {
}
