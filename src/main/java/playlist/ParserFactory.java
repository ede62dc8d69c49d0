package playlist;

import loading.TaskHandle;

/* Makes the parsers of playlists. */
public interface ParserFactory {
    /**
     * TypedHolder's factory wraps each parser in a MethodCallRequest that carries its keys.
     */
    TaskHandle createChannel(ProviderHolder holder, ResponseInfo info);

    TaskHandle createStream();
}
