/*
 * Tests CursorFilter over a SuggestionsAdapter whose provider query is replaced by three fixed
 * stop names matched by prefix, failing on "broken" and logging each query with its limit. Once
 * the window is shown, a query must swap in the new cursor, while a failing provider or a hidden
 * search view publishes 0 and keeps the old cursor open; the log shows the hidden case never
 * reaches the provider.
 */
package ui.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServers.waitFor;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SuggestionsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CursorFilterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View searchView = new View(activity);
    /**
     * Each provider call as query/limit, in call order.
     */
    private final List<String> asked = new ArrayList<>();
    /** Suggestions as a provider gives them: one row per stop whose name starts with the query. */
    private final SuggestionsAdapter adapter = new SuggestionsAdapter(activity, searchView, null, 0) {
        @Override
        public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query, int limit) {
            asked.add(query + "/" + limit);
            if (query.equals("broken")) {
                throw new IllegalStateException("provider died");
            }
            MatrixCursor rows = new MatrixCursor(new String[] {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
            for (String stop : new String[] {"Five Dock", "Five Ways", "Drummoyne"}) {
                if (stop.startsWith(query)) {
                    // The _id is the row count before the add, so matches get 0, then 1.
                    rows.addRow(new Object[] {rows.getCount(), stop});
                }
            }
            return rows;
        }
    };
    private final CursorFilter filter = new CursorFilter(adapter);

    @Test
    public void aShownSearchQueriesAndTakesTheNewRowsAndAFailedOrHiddenOneKeepsTheOld() {
        activity.setContentView(searchView);
        // Robolectric leaves the window hidden; the system shows it as the app comes up.
        ReflectionHelpers.callInstanceMethod(searchView.getRootView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        // "Five" matches Five Dock and Five Ways but not Drummoyne.
        assertEquals(2, filter("Five"));
        Cursor five = adapter.mCursor;
        five.moveToFirst();
        assertEquals("Five Dock", filter.convertResultToString(five).toString());

        assertEquals(0, filter("broken"));
        searchView.setVisibility(View.GONE);
        // "Drum" would match one row, so this 0 comes from the hidden view, and asked below shows
        // no call for it.
        assertEquals(0, filter("Drum"));
        assertSame(five, adapter.mCursor);
        assertFalse(five.isClosed());
        assertEquals(List.of("Five/50", "broken/50"), asked);
    }

    /** Filters as a search view does, on the filter's own thread, and gives the count it published. */
    private int filter(String query) {
        // -1 means nothing published yet, since a real count is 0 or more; the one-slot array lets
        // the listener lambda write it.
        int[] count = {-1};
        filter.filter(query, found -> count[0] = found);
        waitFor(() -> count[0] >= 0);
        return count[0];
    }
}
