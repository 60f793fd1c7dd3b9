/*
 * Returns null and texts of up to 5120 chars as the same object. A 6000-char text comes back as
 * chars 0 to 5119.
 */
package app.ui;

public final class NotificationUtils {
    // Texts longer than 5120 chars are cut to that length.
    public static CharSequence limitText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
