/*
 * View states shown while saving a location.
 */
package com.zalsalia.rider.autocomplete;

public interface SaveStatusCallbacks extends AutocompleteView {
    void showSaving();

    void showSaved();

    void showError(Throwable error);
}
