package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The throw at the end of an exhaustive Kotlin when: reached only with a value that no branch
 * matches. All three names throw NoWhenBranchMatchedException.
 */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
