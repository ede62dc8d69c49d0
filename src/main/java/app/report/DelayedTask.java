package app.report;

import android.os.Handler;
import android.os.Looper;

/* Runs the owner's next registration after a delay on the main looper; a new schedule replaces the last. */
public final class DelayedTask implements Runnable {
    private final TaskOwner owner;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedTask(TaskOwner owner, ServiceRegistry registry, int kind) {
        this.owner = owner;
    }

    /**
     * Only one run is ever pending, because a later schedule cancels the earlier one.
     */
    public void schedule(long delayMs) {
        // Removing the run first keeps a repeated schedule from queuing a second run.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        // processNext returns at once while a registration is in flight or nothing is queued.
        owner.processNext();
    }
}
