package search;

import com.zalsalia.rider.models.ServiceOfferingSearches;

import java.util.concurrent.atomic.AtomicReference;

/** The latest trip-search results, set by the search and taken once by the page that shows them. */
public class PendingSearchReference {
    public final AtomicReference<ServiceOfferingSearches> searches = new AtomicReference<>();
}
