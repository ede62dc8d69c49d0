package executor;

import android.os.Handler;

import java.util.concurrent.Executor;

/* Runs tasks on the looper of the handler that the callback hears on. */
public final class CallbackExecutor implements Executor {
    private final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        // post queues the task for a later turn of the handler's looper, even when called on that
        // thread.
        handler.post(task);
    }
}
