/*
 * Captures from a pending fragment operation which transition and overlap flag apply, plus an
 * optional shared-element transition. It then resolves a transition object to the implementation
 * able to run it. The constructor uses enter-side getters for operation 2 and exit-side getters
 * otherwise, with isPop choosing the reverse direction. wrapTransition tries the framework
 * implementation before the AndroidX one.
 */
package unnamed;

import android.transition.Transition;

public final class FragmentTransitionEffect extends ForwardingPlayer {

    public final Object transition;
    public final boolean allowOverlap;
    public final Object sharedElementTransition;

    public FragmentTransitionEffect(final PendingItem pending, TransitionContext context, boolean isPop, boolean includeSharedElement) {
        super(pending, context);


        // Example: operation 2 with isPop true reads getReenterTransition and
        // getAllowReturnTransitionOverlap.
        if (pending.operation == 2) {
            this.transition = isPop ? pending.fragment.getReenterTransition() : pending.fragment.getEnterTransition();
            this.allowOverlap = isPop ? pending.fragment.getAllowReturnTransitionOverlap() : pending.fragment.getAllowEnterTransitionOverlap();
        } else {
            this.transition = isPop ? pending.fragment.getReturnTransition() : pending.fragment.getExitTransition();
            // Exit-side transitions always allow overlap, regardless of isPop.
            this.allowOverlap = true;
        }

        // The shared-element choice ignores the operation: the return transition when popping, the
        // enter transition otherwise.
        if (includeSharedElement) {
            if (isPop) {
                this.sharedElementTransition = pending.fragment.getSharedElementReturnTransition();
            } else {
                this.sharedElementTransition = pending.fragment.getSharedElementEnterTransition();
            }
        } else {
            this.sharedElementTransition = null;
        }
    }

    public final FragmentTransitionImpl wrapTransition(Object obj) {
        // A missing transition yields null rather than an error.
        if (obj == null) {
            return null;
        }
FrameworkTransitionImpl frameworkTransitionImpl = TransitionImpls.frameworkImpl;
        if (obj instanceof Transition) {
            return frameworkTransitionImpl;
        }
        AndroidXTransitionImpl androidXTransitionImpl = TransitionImpls.androidXImpl;

        // If androidXImpl is null, or it rejects the object, every non-framework object reaches
        // the exception below.
        if (androidXTransitionImpl != null && androidXTransitionImpl.canHandle(obj)) {
            return androidXTransitionImpl;
        }
        // The message names the fragment by casting item to PendingItem, which holds because the
        // constructor received a PendingItem.
        throw new IllegalArgumentException(
                "Transition " + obj + " for fragment " + ((PendingItem) this.item).fragment
                        + " is not a valid framework Transition or AndroidX Transition");

    }
}
