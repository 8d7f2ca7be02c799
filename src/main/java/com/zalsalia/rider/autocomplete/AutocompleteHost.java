/*
 * Empty interface; the presenter casts its instance to AutocompleteFragment in start().
 */
package com.zalsalia.rider.autocomplete;

public interface AutocompleteHost {
}
