package unnamed;

/**
 * The values of SignInCoordinator that SignInResultTask reads.
 */
public class SignInCoordinator {
    public Object client;
}
