package com.zalsalia.rider.drawer;

/**
 * Interface used to communicate events to the parent activity
 */
public interface DrawerEventListener {
    /**
     * Implemented by the host. DrawerFragment enforces this in onAttach.
     */
    void openHelp();
    void openDeveloper();
    void openPrivacy();
    void openTermsConditions();
    void openProfile();
    void logout();
}
