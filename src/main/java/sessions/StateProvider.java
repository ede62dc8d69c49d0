package sessions;

/* A provider that sessions read from. */
public class StateProvider {
}
