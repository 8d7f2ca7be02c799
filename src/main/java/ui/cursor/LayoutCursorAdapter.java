package ui.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

/**
 * Keeps the inflater and layout ids that subclasses use to build item and drop-down views.
 */
public abstract class LayoutCursorAdapter extends CursorAdapter {

    /**
     * Standard constructor.

     * @param context The context used to obtain the layout inflater
     * @param layout resource identifier of a layout file that defines the views
     * for this list item.
     * @param c Not used; the adapter starts without a cursor.
     * @param autoRequery Passed on to the base adapter.
     */
    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, null, autoRequery);
        this.layout = layout;
        // Drop-down views use the item layout until dropDownLayout is reassigned.
        dropDownLayout = layout;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /** Layout inflater obtained from the context. */
    public LayoutInflater inflater;

    /** Layout used to create views. */
    public int layout;

    /** Layout used to create drop down views. */
    public int dropDownLayout;

}
