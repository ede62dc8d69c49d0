package app.report;

import android.util.Log;

/* Writes the service's messages with their arguments to the log at error or warning level. */
public final class MonitorLog {
    public final Level error = new Level(Log.ERROR);
    public final Level warning = new Level(Log.WARN);

    /**
     * The wrapped text equals String.valueOf of the value.
     */
    public static LogArg safeArg(Object value) {
        return new LogArg(value);
    }

    /* One log level. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void report(Object first, Object second, String message) {
            // Every level shares the tag "MonitorLog". A line reads "message: first, second".
            Log.println(priority, "MonitorLog", message + ": " + first + ", " + second);
        }

        public void reportDetailed(String message, Object first, Object second, Object third) {
            // The second and third arguments become one, so the line reads "message: first,
            // second, third".
            report(first, second + ", " + third, message);
        }
    }
}
