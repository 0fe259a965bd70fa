package unnamed;

/**
 * A listener handed to a transport when it starts, to be wrapped into the runnable that starts it.
 */
public interface Task3 {
}
