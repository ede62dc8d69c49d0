package crash;

import tasks.PendingTask;

/* Data collection settings: grantTask completes once collection is granted. */
public final class CollectionSettings {
    /**
     * complete ignores every result after the first, so the grant can be signalled only once.
     */
    public final PendingTask grantTask = new PendingTask();
}
