package messaging;

import java.nio.ByteBuffer;

/* The engine's reply: sends encoded bytes back. */
public interface BinaryChannel {
    /**
     * The test decodes the buffer as UTF-8 JSON text.
     */
    void send(ByteBuffer message);
}
