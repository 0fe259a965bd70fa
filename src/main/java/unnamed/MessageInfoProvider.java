package unnamed;

/**
 * Gives the schema of generated message classes.
 */
public interface MessageInfoProvider {
    boolean supports(Class clazz);

    MessageSchemaInfo create(Class clazz);
}
