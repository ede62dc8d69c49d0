/*
 * Keeps a queue of trigger records and hands them to the measurement manager one at a time. The
 * registering flag blocks the next record until it is cleared. The retry fields keep the current
 * delay in seconds, starting at 1, and the delayed task that retries.
 */
package app.report;

import java.util.ArrayDeque;
import java.util.Queue;

import adservices.MeasurementManager;

/* Registers the pending trigger records one at a time and keeps the retry state. */
public final class TaskOwner {
    public ServiceRegistry registry;
    public boolean registering;
    public boolean backgroundBlocked;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    public final MeasurementManager adServices = new MeasurementManager();
    private final Queue<TaskRecord> pending = new ArrayDeque<>();

    public void checkState() {
        if (registry == null) {
            throw new IllegalStateException("Service registry is not ready");
        }
    }

    public Queue<TaskRecord> pendingRecords() {
        return pending;
    }

    public void processNext() {
        // Returns early while a registration is in flight or nothing is queued; because the flag
        // is set below, it has to be cleared before any further record is sent.
        if (registering || pending.isEmpty()) {
            return;
        }
        // The record leaves the queue before registration starts, so a later call does not send it
        // twice.
        TaskRecord record = pending.remove();
        registering = true;
        adServices.registerTrigger(record.trigger, new TypedHolder(this, record));
    }
}
