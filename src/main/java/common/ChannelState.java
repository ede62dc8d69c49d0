package common;

import input.KeyboardResponder;

/* The keyboard's state behind a channel: its responders. */
public final class ChannelState {
    /**
     * getKeyboardState answers from the first responder, so index 0 must hold the key state.
     */
    public KeyboardResponder[] items;
}
