/*
 * Adds nothing to BaseErrorView; the presenter casts it to AutocompleteFragment.
 */
package com.zalsalia.rider.autocomplete;

import mvp.BaseErrorView;

public interface AutocompleteDependencies extends BaseErrorView {

}
