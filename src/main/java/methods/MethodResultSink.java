package methods;

/* Receives the answer to a method call. */
public interface MethodResultSink {
    void success(Object result);

    void error(String code, String message, Object details);

    /**
     * This is the answer for method names the handler does not know, such as "setKeyboardState".
     */
    void notImplemented();
}
