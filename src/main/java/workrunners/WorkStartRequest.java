/*
 * Captures a processor, a work id and a reason, so the start can run later on any executor. When
 * run, it records the id with its reason, replacing any reason stored earlier for an equal key.
 */
package workrunners;

import work.WorkProcessor;
import work.WorkSpecId;

/* Hands a work to the processor that starts it. */
public final class WorkStartRequest implements Runnable {
    private final WorkProcessor processor;
    private final WorkSpecId id;
    private final int reason;

    public WorkStartRequest(WorkProcessor processor, WorkSpecId id, boolean unused, int reason) {
        this.processor = processor;
        this.id = id;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.startWork(id, reason);
    }
}
