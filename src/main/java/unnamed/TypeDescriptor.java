package unnamed;

/**
 * Describes a type of a callable member.
 */
public interface TypeDescriptor {
}
