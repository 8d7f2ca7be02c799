package ui;

/** The saved-locations screen as the presenter opens the address editor from it. */
public interface SavedLocationsListener {
}
