/*
 * Runs search-suggestion queries for a SuggestionsAdapter: performFiltering fetches up to 50
 * suggestions into a cursor, and publishResults swaps that cursor into the adapter. The stored
 * host is cast to both SuggestionsAdapter and CursorAdapter, so the client passed in must be both;
 * CursorHost itself declares nothing.
 */
package ui.cursor;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public class CursorFilter extends Filter {

    /**
     * Adapter that this filter queries and updates.
     */
    public interface CursorHost {
    }

    public CursorHost adapter;

    public CursorFilter(CursorHost client) {
        adapter = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter)adapter).convertToString((Cursor)resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter1 = (SuggestionsAdapter) adapter;

        // A null constraint becomes an empty query, which is still sent.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;

        // Query only while the search view is shown.
        if (adapter1.mSearchView.getVisibility() == View.VISIBLE
                && adapter1.mSearchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter1.getSearchManagerSuggestions(adapter1.mSearchable, query, 50);
                if (cursor != null) {
                    // Fill the cursor on this background thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A query that throws is logged and treated as having no results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }

        FilterResults results = new FilterResults();

        // A hidden search view, a failed query or a null cursor all give a zero count and null
        // values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        }
        else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {

        CursorHost adapter1 = adapter;

        Cursor oldCursor = ((CursorAdapter)adapter1).mCursor;

        // Null values keep the current cursor, and a result identical to it is not set again.
        if (results.values != null && results.values != oldCursor) {
            Cursor newCursor = (Cursor) results.values;
            ((SuggestionsAdapter)adapter1).changeCursor(newCursor);
        }
    }

}
