/*
 * Marker type for the history dependency graph.
 */
package com.zalsalia.rider.autocomplete.history;

public interface HistoryComponent {

}
