/*
 * Concatenates the string forms of the parts in order with no separator; a null part shows as
 * null, and no parts give an empty string.
 */
package text;

/* Joins parts into one string. */
public final class TextJoiner {
    public static String join(Object... parts) {
        StringBuilder joined = new StringBuilder();
        for (Object part : parts) {
            joined.append(part);
        }
        return joined.toString();
    }
}
