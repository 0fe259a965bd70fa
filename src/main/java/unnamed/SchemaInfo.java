package unnamed;

/**
 * The SchemaInfo contract that ProtobufMessageInfoFactory calls: only those members.
 */
public interface SchemaInfo {
}
