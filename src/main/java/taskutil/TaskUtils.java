/*
 * Makes a task that is already completed with the given result, so a continuation added to it is
 * queued at once.
 */
package taskutil;

import tasks.PendingTask;

/* Task helpers. */
public final class TaskUtils {
    public static PendingTask completed(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }
}
