package channel;

/* A channel that encodes messages and writes them out. */
public interface CodecChannel {
    /**
     * This takes the message before encoding; the channel does the encoding.
     */
    void writeMessage(Object message);
}
