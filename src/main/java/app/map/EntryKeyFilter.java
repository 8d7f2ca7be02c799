package app.map;

import java.util.List;
import java.util.Map;

// Accepts map entries whose key is in the list and whose value is set.
public final class EntryKeyFilter implements com.google.common.base.Predicate {
    public final List keys;

    @Override
    public final boolean apply(Object obj) {
        List list = this.keys;
        Map.Entry entry = (Map.Entry) obj;
        // A listed key whose value is null is still rejected, and an empty key list rejects every
        // entry.
        return list.contains(entry.getKey()) && entry.getValue() != null;
    }

    public EntryKeyFilter(List list) {
        this.keys = list;
    }
}
