package messaging;

/* The engine's messenger that channels talk through. */
public interface MessageTransport {
}
