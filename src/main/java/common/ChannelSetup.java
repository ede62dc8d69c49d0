package common;

import android.content.Context;

/* The app's context and the message channel that its replies go out on. */
public final class ChannelSetup {
    /**
     * Replies are encoded with this channel's codec before they are sent.
     */
    public WorkTaskExecutor channel;
    public Context context;
}
