package ui;

/** The saved-locations screen as the presenter shows rows on it. */
public interface SavedLocationsCallback {
}
