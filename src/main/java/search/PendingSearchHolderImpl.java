package search;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one pending-search reference the app shares. */
public class PendingSearchHolderImpl implements PendingSearchHolder {
    public final AtomicReference<PendingSearchReference> reference =
            new AtomicReference<>(new PendingSearchReference());

    public PendingSearchHolderImpl(Object module) {
    }
}
