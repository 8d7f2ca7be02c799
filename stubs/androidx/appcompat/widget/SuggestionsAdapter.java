/*
 * Stand-in for AppCompat's search-suggestions adapter (served only as an AAR): the suggestions a
 * searchable's content provider gives for a query, for the search view it serves.
 */
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import ui.cursor.LayoutCursorAdapter;

public class SuggestionsAdapter extends LayoutCursorAdapter {
    public final View mSearchView;
    public final SearchableInfo mSearchable;

    public SuggestionsAdapter(Context context, View searchView, SearchableInfo searchable, int layout) {
        super(context, layout, null, true);
        this.mSearchView = searchView;
        this.mSearchable = searchable;
    }

    /** Asks the searchable's suggestion provider for at most limit rows matching the query. */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) {
            uri.appendEncodedPath(searchable.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath(query)
                .appendQueryParameter("limit", String.valueOf(limit));
        return mContext.getContentResolver().query(uri.build(), null, null, null, null);
    }

    /** The row's query text where it gives one, else its first line. */
    public CharSequence convertToString(Cursor cursor) {
        int query = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        if (query >= 0 && cursor.getString(query) != null) {
            return cursor.getString(query);
        }
        int text = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        return text >= 0 ? cursor.getString(text) : null;
    }
}
