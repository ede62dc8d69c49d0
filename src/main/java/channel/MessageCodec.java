package channel;

import java.nio.ByteBuffer;

/* Turns a message into the bytes a channel sends. */
public interface MessageCodec {
    /**
     * DefaultMethodCodec returns a wrapped buffer that starts at position 0.
     */
    ByteBuffer encode(Object message);
}
