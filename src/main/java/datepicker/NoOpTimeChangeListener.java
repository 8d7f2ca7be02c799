/*
 * Time-picker listener that ignores every change, shared as one INSTANCE where a listener is
 * required but nothing should happen.
 */
package datepicker;

import android.widget.TimePicker;

public final class NoOpTimeChangeListener implements TimePicker.OnTimeChangedListener
{
    public static final NoOpTimeChangeListener INSTANCE;

    static {
        INSTANCE = new NoOpTimeChangeListener();
    }

    public final void onTimeChanged(final TimePicker timePicker, final int n, final int n2) {
    }
}
