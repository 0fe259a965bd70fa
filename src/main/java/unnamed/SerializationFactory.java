package unnamed;

/**
 * The values of SerializationFactory that MultiRoleAdapter reads.
 */
public class SerializationFactory {
    public TaskQueue dbExecutor;

    public int generation;
}
