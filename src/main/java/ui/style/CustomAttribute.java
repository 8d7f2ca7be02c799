/*
 * Stores one named attribute value whose type code, 900 to 905 in toString, decides which field
 * holds the value and how it prints. intValue starts at Integer.MIN_VALUE and floatValue at NaN so
 * an unused field is recognisable.
 */
package ui.style;

import android.support.v4.media.b_2;

import app.util.KeyBuilder;

public class CustomAttribute {
    public String name;
    public float floatValue;
    public int intValue;
    public String stringValue;
    public boolean booleanValue;
    public int type;

    public CustomAttribute(CustomAttribute customAttribute) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = customAttribute.name;
        this.type = customAttribute.type;
        this.intValue = customAttribute.intValue;
        this.floatValue = customAttribute.floatValue;
        this.stringValue = customAttribute.stringValue;
        this.booleanValue = customAttribute.booleanValue;
    }

    public CustomAttribute(final String name, final int intValue, final int intValue2) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = name;
        this.type = intValue;
        // Type 901 keeps the number as a float: ("alpha", 901, 1) sets floatValue 1.0 and leaves
        // intValue at Integer.MIN_VALUE; any other type stores it in intValue.
        if (intValue == 901) {
            this.floatValue = (float)intValue2;
        }
        else {
            this.intValue = intValue2;
        }
    }

    public CustomAttribute(final String name, final int type, final float floatValue) {
        this.intValue = Integer.MIN_VALUE;
        this.floatValue = Float.NaN;
        this.stringValue = null;
        this.name = name;
        this.type = type;
        this.floatValue = floatValue;
    }

    /**
     * Zero-pads the hex form and keeps the last eight digits: 0xFF0000 gives "#00ff0000" and -1
     * gives "#ffffffff".
     */
    public static String formatColor(final int n) {
        final String string = "00000000" + Integer.toHexString(n);
        return "#" + string.substring(string.length() - 8);
    }

    @Override
    public String toString() {
        final String value = b_2.c(new StringBuilder(), this.name, ':');
        switch (this.type) {
            // Type codes other than 900 to 905 are joined with "????" through KeyBuilder.join
            // instead of a value.
            default: {
                return KeyBuilder.join(value, "????");
            }
            // 905 and 901 both print floatValue; 902 prints intValue as an eight-digit hex colour
            // and 900 as a plain number.
            case 905: {
                return new StringBuilder(value).append(this.floatValue).toString();
            }
            case 904: {
                return new StringBuilder(value).append(Boolean.valueOf(this.booleanValue)).toString();
            }
            case 903: {
                return new StringBuilder(value).append(this.stringValue).toString();
            }
            case 902: {
                return new StringBuilder(value).append(formatColor(this.intValue)).toString();
            }
            case 901: {
                return new StringBuilder(value).append(this.floatValue).toString();
            }
            case 900: {
                return new StringBuilder(value).append(this.intValue).toString();
            }
        }
    }
}
