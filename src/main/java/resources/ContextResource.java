package resources;

import android.content.Context;

/**
 * A resource of a context, by its id.
 */
public class ContextResource {
    public final Context context;
    public final Integer resourceId;

    public ContextResource(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }
}
