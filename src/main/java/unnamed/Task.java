package unnamed;

/**
 * A unit of work that a queue runs once.
 */
public interface Task {
    void run();
}
