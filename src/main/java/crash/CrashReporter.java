package crash;

import concurrent.TaskQueue;
import files.FileCleaner;
import files.FileLister;
import files.ReportFileFilter;
import tasks.PendingTask;

/* The crash reporter's cached reports, their folders, its tasks and its background queue. */
public final class CrashReporter {
    /**
     * One shared filter; only names ending in ".report" are treated as cached reports.
     */
    public static final ReportFileFilter reportFileFilter = new ReportFileFilter();
    /**
     * This stays null until it is set, and each of its folders may be null.
     */
    public FileLister fileStore;
    public final DataManager dataManager = new DataManager();
    /**
     * A second complete call has no effect.
     */
    public final PendingTask deletionTask = new PendingTask();
    public final CollectionSettings collectionSettings = new CollectionSettings();
    /**
     * Background work runs one task at a time in submit order.
     */
    public final ExecutorSet executors = new ExecutorSet();

    /* Keeps the cleaner of the report folders. */
    public static final class DataManager {
        public final FileCleaner cleaner = new FileCleaner();
    }

    /* The queues the reporter runs its work on. */
    public static final class ExecutorSet {
        public final TaskQueue background = new TaskQueue();
    }
}
