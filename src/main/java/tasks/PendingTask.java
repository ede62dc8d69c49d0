/*
 * Holds a result that is set only once. complete stores the first value and runs the steps waiting
 * on it. continueWith chains a callback onto a queue and returns a new task, which completes with
 * the value the callback kept.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

import concurrent.TaskQueue;
import loading.TaskCallback;

/* A task that completes once with a result and then runs what waits on it. */
public final class PendingTask {
    public Object result;
    public boolean done;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized void complete(Object value) {
        // Later completions are ignored, so the first value wins.
        if (done) {
            return;
        }
        result = value;
        done = true;
        waiting.forEach(Runnable::run);
        waiting.clear();
    }

    public synchronized PendingTask continueWith(TaskQueue queue, TaskCallback callback) {
        PendingTask next = new PendingTask();
        // The callback runs on the queue rather than on the completing thread; whatever it holds
        // in value after onSuccess then completes the next task.
        Runnable step = () -> queue.execute(() -> {
            callback.onSuccess(result);
            next.complete(callback.value);
        });
        if (done) {
            step.run();
        } else {
            waiting.add(step);
        }
        return next;
    }
}
