/*
 * Throws NullPointerException naming the argument when the value is null.
 */
package checks;

/* Argument checks. */
public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
