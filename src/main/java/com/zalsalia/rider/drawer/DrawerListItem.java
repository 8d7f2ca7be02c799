/*
 * Abstract drawer row: view type, label and icon resources, tag.
 */
package com.zalsalia.rider.drawer;

public abstract class DrawerListItem {
    public abstract int getViewType();

    public abstract int getLabelResId();

    public abstract int getIconResId();

    public abstract String getTag();

}
