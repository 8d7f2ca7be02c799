package search;

/** Where the trip-search results wait between the find-trips screen and the book-trip page. */
public interface PendingSearchHolder {
}
