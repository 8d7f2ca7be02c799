/*
 * Stand-in for AndroidX Core's NotificationCompat.BigTextStyle (served only as an AAR): the long
 * text an expanded notification shows.
 */
package compat;

public class BigTextStyle {
    public CharSequence bigText;

    public BigTextStyle bigText(CharSequence text) {
        this.bigText = text;
        return this;
    }
}
