package input;

import java.util.HashMap;
import java.util.Map;

/* A keyboard responder that keeps the keys pressed now. */
public final class KeyboardStateEntry implements KeyboardResponder {
    /**
     * The answer to getKeyboardState is an unmodifiable map equal to this one.
     */
    public final Map values = new HashMap();
}
