/*
 * Stand-in for ButterKnife's runtime helpers (served only as an AAR) that the generated
 * *_ViewBinding classes call to look views up and check their types.
 */
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        String name = source.isInEditMode() ? "<unavailable while editing>" : source.getResources().getResourceEntryName(id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional'"
                + " (methods) annotation.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException e) {
            // Unlike ButterKnife, which gives "<unavailable while editing>" in edit mode here too,
            // this stub always asks the resources for the entry name.
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }
}
