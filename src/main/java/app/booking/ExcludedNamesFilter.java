/*
 * A Guava Predicate that accepts a suggestion string only when the exclusion list given at
 * construction does not contain it, so filtering keeps the non-excluded names.
 */
package app.booking;

import com.google.common.base.Predicate;

import java.util.List;

public final class ExcludedNamesFilter implements Predicate {
    public final List excludedNames ;

    public ExcludedNamesFilter (
            List excl) {
        this.excludedNames = excl;
    }
    @Override
    public final boolean apply(Object obj) {
        String suggestion = (String) obj;
        return !excludedNames.contains(suggestion);
    }
}
