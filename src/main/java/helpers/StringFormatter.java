/*
 * Joins two strings; a null part appears as the text null.
 */
package helpers;

/* String helpers. */
public final class StringFormatter {
    public static String concat(String first, String second) {
        return first + second;
    }
}
