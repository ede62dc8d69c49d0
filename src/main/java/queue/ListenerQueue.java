package queue;

/* A queue of listeners of a given capacity. */
public final class ListenerQueue {
    public final int capacity;

    public ListenerQueue(int capacity) {
        // The capacity is fixed here and not checked for range.
        this.capacity = capacity;
    }
}
