/*
 * Captures a callback and a loaded value and passes the value to onSuccess when run, on whatever
 * thread or executor runs it.
 */
package runnables;

import loading.TaskCallback;

/* Hands a loaded value to the callback. */
public final class SuccessRunnable implements Runnable {
    private final TaskCallback callback;
    private final Object value;

    public SuccessRunnable(TaskCallback callback, Object value, int kind, boolean unused) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onSuccess(value);
    }
}
