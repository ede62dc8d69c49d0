/*
 * Reads unsigned bit fields through a bit cursor that can be set to a position or moved forward by
 * skipping.
 */
package media;

/* Reads bits from a byte array, most significant first. */
public final class BitReader {
    public final byte[] data;
    private int position;

    public BitReader(byte[] data, int limit) {
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        position = bitPosition;
    }

    public void skipBits(int count) {
        position += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            // The byte is data[position >> 3] and the shift is 7 - (position & 7); for example,
            // position 3 reads bit 4 of data[0] counting from the low end. A count above 31 can
            // give a negative or truncated value.
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }
}
