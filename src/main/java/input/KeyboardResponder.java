package input;

/* A responder to the keyboard's events. */
public interface KeyboardResponder {
}
