package unnamed;

/**
 * The SchemaInfoFactory contract that ProtobufMessageInfoFactory calls: only those members.
 */
public interface SchemaInfoFactory {
    boolean isSupported(Class p0);

    SchemaInfo messageInfoFor(Class p0);
}
