package unnamed;

/**
 * The values of SerializationFactory that MultiRoleAdapter reads.
 */
public class SerializationFactory {
    public Object dbExecutor;

    public int generation;
}
