/*
 * Forwards every time change from a TimePicker to the owning fragment's syncTimePicker, ignoring
 * the hour and minute passed in; a null fragment makes the Kotlin null check throw.
 */
package datepicker;

import android.widget.TimePicker;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener
{
    public final DateTimePickerFragment fragment;

    public TimeChangeListener(final DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTimeChanged(final TimePicker timePicker, final int n, final int n2) {
        final DateTimePickerFragment owner = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)owner, "this$0");
        owner.syncTimePicker();
    }
}
