package common;

import channel.MessageCodec;
import concurrent.TaskQueue;
import messaging.MessageTransport;

/* A named message channel with its codec and handler, whose tasks run in order on its thread. */
public final class WorkTaskExecutor extends TaskQueue {
    public final MessageTransport transport;
    public final String name;
    public final MessageCodec codec;
    /**
     * The handler is set after construction. The platform views channel holds an ActionCallback
     * whose state is the holder.
     */
    public Object handler;

    public WorkTaskExecutor(MessageTransport transport, String name, MessageCodec codec, Object unused, int unusedKind) {
        this.transport = transport;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(Object handler) {
        this.handler = handler;
    }

    public void submit(Runnable task) {
        // Tasks go to the single thread of TaskQueue, so they never overlap and run in the order
        // submitted.
        execute(task);
    }
}
