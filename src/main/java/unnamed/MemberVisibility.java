package unnamed;

/**
 * The visibility of a callable member.
 */
public enum MemberVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
