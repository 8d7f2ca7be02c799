package app.trip;

import app.time.ZonedTime;

/** The screen behind the date-time picker: the time chosen, the picker's height, its closing. */
public interface TripTimeListener {
    void onTimeSelected(boolean departure, ZonedTime time);

    void onIndexSelected(int height);

    void onPickerClosed();
}
