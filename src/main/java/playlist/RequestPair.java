package playlist;

import loading.TaskHandle;

/* A playlist parser over a holder and an earlier response, either may be null. */
public final class RequestPair implements TaskHandle {
    public final ProviderHolder holder;
    public final ResponseInfo info;

    /**
     * Either may be null; createStream passes null for both.
     */
    public RequestPair(ProviderHolder holder, ResponseInfo info) {
        this.holder = holder;
        this.info = info;
    }
}
