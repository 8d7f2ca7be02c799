package components;

import android.content.Context;

/**
 * A component made for a context with its settings.
 */
public class ContextComponent {
    public final Context context;
    public final ComponentConfig config;

    public ContextComponent(Context context, ComponentConfig config) {
        this.context = context;
        this.config = config;
    }
}
