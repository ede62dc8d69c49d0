package common;

import java.util.List;

import loading.TaskHandle;

/* A called method's name; as a parser, method holds the parser whose results are kept to keys. */
public final class MethodCallRequest implements TaskHandle {
    /**
     * As a call this is a name such as "getKeyboardState"; as a parser it holds the wrapped
     * parser.
     */
    public final Object method;
    public final List keys;

    public MethodCallRequest(Object method, List keys, boolean unused) {
        this.method = method;
        // keys is kept as passed, not copied, which the tests check by identity.
        this.keys = keys;
    }
}
