package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/* Runs tasks in order on one background thread. */
public class TaskQueue implements Executor {
    /**
     * Each queue has its own thread, which gives the in-order guarantee.
     */
    private final Executor thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
