/*
 * Keeps the application context of any given context, outliving single activities.
 */
package app.context;

import android.content.Context;

public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
