/*
 * Reports a reused fragment: reportFragmentReuse builds a FragmentReuseViolation whose message
 * names the fragment and its previous ID, hands it to logViolation, then looks up a policy by
 * walking the fragment's ancestors, a lookup that always ends by returning defaultPolicy.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

import java.util.Objects;

public abstract class StrictModeChecks {

    public static final EmptyRegistry defaultPolicy = EmptyRegistry.INSTANCE;

    public static void logViolation(Violation violation) {
        if (DebugLogger.isLoggable(3)) {
            violation.getFragment().getClass();
        }
    }

    public static EmptyRegistry policyFor(Fragment fragment) {
        while (fragment != null) {
            // isAdded guards the call because getParentFragmentManager throws
            // IllegalStateException for a fragment not attached to a manager.
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return defaultPolicy;
    }

    public static final void reportFragmentReuse(Fragment fragment, String prePositionalIndex) {
        Objects.requireNonNull(fragment);
        Objects.requireNonNull(prePositionalIndex);
        FragmentReuseViolation violation = new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + prePositionalIndex);
        logViolation(violation);
        EmptyRegistry policy = policyFor(fragment);
        policy.getClass();
    }
}
