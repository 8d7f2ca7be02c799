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

    /** The font a widget's typeface attribute names; an unknown value falls back to regular. */
    public static int getTypefaceOrdinal(int attributeValue) {
        for (int font : FontUtils.allFonts()) {
            if (font == attributeValue) {
                return font;
            }
        }
        return FontUtils.REGULAR;
    }

    /** The loaded typeface for a font, or null (the platform default) before the fonts are loaded. */
    public static Typeface getTypeface(int font) {
        TypefaceCache cache = instance;
        return cache == null ? null : cache.typefaces.get(FontUtils.fileName(getTypefaceOrdinal(font)));
    }
}
