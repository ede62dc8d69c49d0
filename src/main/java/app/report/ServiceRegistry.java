/*
 * Holds the cache, config and log parts together with the measured app's id. Its static guards
 * throw IllegalStateException when the part passed in is null.
 */
package app.report;

/* The service's parts that trigger registration uses, and the app it measures. */
public final class ServiceRegistry {
    public ModuleCache moduleCache = new ModuleCache();
    public ReportConfig config = new ReportConfig();
    public MonitorLog log = new MonitorLog();
    public String appId;

    /**
     * A new AppInfo is made on each call from the current appId, so a later change to appId shows
     * up in later calls.
     */
    public AppInfo appInfo() {
        return new AppInfo(appId);
    }

    public static void ensureReady(ModuleCache moduleCache) {
        ensureSetUp(moduleCache);
    }

    public static void ensureLoggerReady(MonitorLog log) {
        ensureSetUp(log);
    }

    private static void ensureSetUp(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /* The measured app. */
    public record AppInfo(String appId) {
    }
}
