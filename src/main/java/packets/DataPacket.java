package packets;

/* A named, typed data packet with its timestamp, id and body. */
public final class DataPacket {
    public final String name;
    public final String type;
    public final long timestamp;
    public final long id;
    /**
     * The body is stored by reference and written last by serialize.
     */
    public final byte[] body;

    public DataPacket(String name, String type, long timestamp, long id, byte[] body) {
        this.name = name;
        this.type = type;
        this.timestamp = timestamp;
        this.id = id;
        this.body = body;
    }
}
