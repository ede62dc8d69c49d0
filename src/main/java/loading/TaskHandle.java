package loading;

/* A parser that a loading task runs. */
public interface TaskHandle {
}
