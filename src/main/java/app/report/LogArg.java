package app.report;

/* A value marked safe to log; its text is the value's. */
public final class LogArg {
    private final Object value;

    LogArg(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value prints as "null" rather than throwing.
        return String.valueOf(value);
    }
}
