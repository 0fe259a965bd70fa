package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Reached when an exhaustive choice over a closed set of cases gets a value outside it.
 */
public final class WhenErrors {

    private WhenErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
