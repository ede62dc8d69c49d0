package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/* Encodes a message as UTF-8 JSON text: null, booleans, numbers, strings, lists and maps. */
public final class DefaultMethodCodec implements MessageCodec {
    /**
     * The codec holds no state, so one shared instance serves every channel; tests check its
     * identity.
     */
    public static final DefaultMethodCodec INSTANCE = new DefaultMethodCodec();

    @Override
    public ByteBuffer encode(Object message) {
        // A list becomes a JSON array, for example [1,"one",null]. The bytes are UTF-8 with no
        // length prefix.
        return ByteBuffer.wrap(String.valueOf(JSONObject.wrap(message)).getBytes(StandardCharsets.UTF_8));
    }
}
