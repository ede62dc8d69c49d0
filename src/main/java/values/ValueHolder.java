package values;

/* Holds the values of settings. */
public class ValueHolder {
}
