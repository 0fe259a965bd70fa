package unnamed;

/**
 * The ProtoMessageInfo contract that SessionConfigSerializer calls: only those members.
 */
public interface ProtoMessageInfo {
}
