/*
 * Holds a size and makes a default parser that has neither a holder nor an earlier response.
 */
package playlist;

import loading.TaskHandle;

/* Makes the default playlist parser. */
public final class RequestBuilder {
    public final int size;

    public RequestBuilder(int size) {
        this.size = size;
    }

    public TaskHandle createStream() {
        return new RequestPair(null, null);
    }
}
