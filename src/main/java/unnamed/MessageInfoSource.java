package unnamed;

/**
 * The MessageInfoSource contract that SessionConfigSerializer and ValueHolder call: only those members.
 */
public interface MessageInfoSource {
}
