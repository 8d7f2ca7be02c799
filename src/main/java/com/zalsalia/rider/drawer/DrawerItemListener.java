/*
 * Callback through which a drawer row reports the list item that was tapped.
 */
package com.zalsalia.rider.drawer;

public interface DrawerItemListener {
    void onItemClicked(DrawerListItem listItem);
}
