package app.rider.support;

/**
 * The typefaces the app bundles under assets/fonts, by the style number the Bridj widgets take
 * (1, regular, is their default).
 */
public final class FontUtils {
    public static final int LIGHT = 0;
    public static final int REGULAR = 1;
    public static final int BOLD = 2;

    private static final String[] FILE_NAMES = {"fonts/light.ttf", "fonts/regular.ttf", "fonts/bold.ttf"};

    private FontUtils() {
    }

    public static int[] allFonts() {
        return new int[] {LIGHT, REGULAR, BOLD};
    }

    public static String fileName(int font) {
        return FILE_NAMES[font];
    }
}
