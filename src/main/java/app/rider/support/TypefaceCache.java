package app.rider.support;

import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The typefaces the app bundles, loaded once by the application and kept by file name.
 */
public class TypefaceCache {
    public static TypefaceCache instance;

    public final AtomicBoolean loaded = new AtomicBoolean();
    public final Map<String, Typeface> typefaces = new ConcurrentHashMap<>();
}
