package pool;

/* Opens a pool's connections. */
public class ConnectionFactory {
}
