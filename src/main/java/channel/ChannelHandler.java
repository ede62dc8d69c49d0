package channel;

import common.MethodCallRequest;
import methods.MethodResultSink;

/* Answers the method calls that arrive on a channel. */
public interface ChannelHandler {
    /**
     * Answers go to result rather than a return value, including notImplemented for unknown
     * methods.
     */
    void onMethodCall(MethodCallRequest request, MethodResultSink result);
}
