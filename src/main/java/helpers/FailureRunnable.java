/*
 * Captures a callback and a status, so that the failure can be handed on later by whatever thread
 * runs it.
 */
package helpers;

import loading.TaskCallback;

/* Hands a failed status to the callback. */
public final class FailureRunnable implements Runnable {
    private final TaskCallback callback;
    private final int status;

    public FailureRunnable(TaskCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onFailure(status);
    }
}
