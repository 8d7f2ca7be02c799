/*
 * Stand-in for AndroidX Activity's ActivityResultContract (served only as an AAR): how an input
 * becomes an intent, and a result becomes an output.
 */
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    /** The intent to start; null when the result is already known without starting anything. */
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
