/*
 * Runs three holder jobs one after another and prints each result: a data packet serialized to
 * bytes, an AES key configuration built after setting its size and prefix variant, and a
 * description built from value and name pairs.
 */
package example;

import java.util.Arrays;

import app.report.TypedHolder;
import keys.KeyConfig;
import keys.KeyVariant;
import packets.DataPacket;

/* Creates TypedHolders as a caller would and prints what three of their jobs compute. */
public final class Example {
    public static void main(String[] args) throws Exception {
        // As the serialize test asserts for a holder built with 5, the bytes are the name, a zero
        // byte, the type, a zero byte, then the timestamp and id as eight big-endian bytes each,
        // then the body.
        byte[] bytes = new TypedHolder(5).serialize(new DataPacket("temp", "c", 1700000000000L, 42, new byte[] {21}));
        System.out.println("packet bytes: " + Arrays.toString(bytes));

        TypedHolder key = new TypedHolder(0, false);
        key.keySize(32);
        key.secondary = KeyVariant.NO_PREFIX;
        KeyConfig config = key.buildKey();
        System.out.println("AES key: " + config.size + " bytes, variant " + config.variant);

        TypedHolder description = new TypedHolder(new Example());
        description.add(3, "retries");
        description.add("on", "mode");
        System.out.println("description: " + description);
    }
}
