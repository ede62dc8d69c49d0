/*
 * Keeps a read cursor over a section's bytes; it returns single bytes unsigned, skips ahead and
 * copies runs out.
 */
package media;

/* Reads the bytes of a transport stream section in order. */
public final class TsPacketBuffer {
    private final byte[] data;
    private int position;

    public TsPacketBuffer(byte[] data) {
        this.data = data;
    }

    public int readByte() {
        // The & 0xFF makes a stored -1 come back as 255.
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /**
     * Skipping past the end makes this negative.
     */
    public int available() {
        return data.length - position;
    }

    public void readFully(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
