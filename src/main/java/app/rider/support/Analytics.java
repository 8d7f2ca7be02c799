package app.rider.support;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's usage events: each event logged is kept, newest last, and written to Logcat. Events
 * are kept in memory only.
 */
public enum Analytics {
    INSTANCE;

    public static final String TAG = "Analytics";
    public static final String bookingsKey = "bookings";
    public static final int MAX_EVENTS = 200;

    private final List<AnalyticsEvent> logged = new ArrayList<>();

    /** An event: its name and its properties. */
    public static class AnalyticsEvent {
        public String name;
        public final Map<String, Object> properties = new HashMap<>();

        public static AnalyticsEvent create() {
            return new AnalyticsEvent();
        }

        public AnalyticsEvent name(String name) {
            this.name = name;
            return this;
        }

        public AnalyticsEvent addProperty(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return name + " " + properties;
        }
    }

    /** An event, as the screens build it. */
    public static class Event extends AnalyticsEvent {
        public static Event create() {
            return new Event();
        }

        public static Event get() {
            return new Event();
        }
    }

    /** An event, as the sign-up screen builds it. */
    public static class EventBuilder extends AnalyticsEvent {
        public static EventBuilder create() {
            return new EventBuilder();
        }
    }

    /** The event, stamped with the time it is logged. */
    public AnalyticsEvent event(AnalyticsEvent event) {
        return event.addProperty("time", System.currentTimeMillis());
    }

    public void log(AnalyticsEvent event) {
        synchronized (logged) {
            if (logged.size() == MAX_EVENTS) {
                logged.remove(0);
            }
            logged.add(event);
        }
        Log.i(TAG, event.toString());
    }

    /** Forgets the events of the rider who signed out. */
    public void clearIdentity() {
        synchronized (logged) {
            logged.clear();
        }
    }

    public static void track(String name) {
        INSTANCE.log(INSTANCE.event(AnalyticsEvent.create().name(name)));
    }

    public static void logEvent(String name) {
        track(name);
    }

    public static void trackViewNoArgs(String name) {
        track(name);
    }

    public static void trackScreen(String screen) {
        INSTANCE.log(INSTANCE.event(AnalyticsEvent.create().name(screen).addProperty("screen", screen)));
    }

    public static void logScreen(String screen) {
        trackScreen(screen);
    }
}
