/*
 * Combines BaseView with the AutocompleteListener callbacks and adds no members.
 */
package com.zalsalia.rider.autocomplete;

import mvp.BaseView;

public interface AutocompleteView extends BaseView, AutocompleteListener {

}
