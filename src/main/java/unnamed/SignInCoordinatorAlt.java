package unnamed;

/**
 * The SignInCoordinatorAlt contract that SignInResultTask calls: only those members.
 */
public interface SignInCoordinatorAlt {
}
