/*
 * Immutable drawer row data: a view type, label and icon resource ids, and a required tag.
 * Equality and hashing use all four values.
 */
package com.zalsalia.rider.drawer;

import java.util.Objects;

public final class AutoValueDrawerListItem extends DrawerListItem {

    public final int viewType;
    public final int labelResId;
    public final int iconResId;
    public final String tag;

    public AutoValueDrawerListItem(int viewType, int labelResId, int iconResId, String tag) {
        this.viewType = viewType;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        // A null tag fails here with NullPointerException("Null tag"), which lets equals and
        // hashCode call tag methods without null checks.
        Objects.requireNonNull(tag, "Null tag");
        this.tag = tag;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int getLabelResId() {
        return labelResId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any DrawerListItem through its getters, not just this class.
        if (o instanceof DrawerListItem) {
            DrawerListItem that = (DrawerListItem) o;
            return viewType == that.getViewType()
                    && labelResId == that.getLabelResId()
                    && iconResId == that.getIconResId()
                    && tag.equals(that.getTag());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each value is XORed into a running product with 1000003; int overflow wraps silently, so
        // only equal inputs are sure to give equal hashes.
        return (((viewType ^ 1000003) * 1000003 ^ labelResId) * 1000003 ^ iconResId) * 1000003 ^ tag.hashCode();
    }

    @Override
    public String toString() {
        return "DrawerListItem{viewType=" + viewType
                + ", labelResId=" + labelResId
                + ", iconResId=" + iconResId
                + ", tag=" + tag
                + "}";
    }
}
