package com.zalsalia.rider.drawer;

import android.os.Parcelable;

import com.zalsalia.rider.models.Journey;

/**
 * View model for the business logic of the Drawer screen
 */
abstract class DrawerViewModel implements Parcelable {

    public DrawerViewModel() {
    }

    /**
     * May be null. The generated subclass handles null in equals, hashCode and parceling.
     */
    public abstract Journey getUpcomingJourney();

    public abstract static class Builder {

    }

    public abstract DrawerViewModel.Builder toBuilder();
}
