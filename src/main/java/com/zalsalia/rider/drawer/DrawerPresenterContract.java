package com.zalsalia.rider.drawer;

/**
 * Defines the interface between the {@link DrawerView} and the {@link DrawerPresenter}
 */
public interface DrawerPresenterContract {
}
