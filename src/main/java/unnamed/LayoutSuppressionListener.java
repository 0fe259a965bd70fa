/*
 * Keeps a scene root's layout suppressed while a transition runs, lifting the suppression on
 * pause, cancel or end and restoring it on resume.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressionListener extends TransitionAdapter
{
    /**
     * Set on cancel so that the later end callback skips a second unsuppress; nothing resets it.
     */
    public boolean canceled;
    public final ViewGroup sceneRoot;
    
    public LayoutSuppressionListener(final ViewGroup sceneRoot) {
        this.canceled = false;
        this.sceneRoot = sceneRoot;
    }
    
    @Override
    public final void onTransitionPause() {
        AppUtils3.setSuppressLayout(this.sceneRoot, false);
    }
    
    @Override
    public final void onTransitionEnd(final TransitionItem transitionItem) {
        if (!this.canceled) {
            AppUtils3.setSuppressLayout(this.sceneRoot, false);
        }
        // The listener detaches itself on end, so one instance serves a single transition run.
        transitionItem.removeListener(this);
    }
    
    @Override
    public final void onTransitionResume() {
        AppUtils3.setSuppressLayout(this.sceneRoot, true);
    }
    
    @Override
    public final void onTransitionCancel(final TransitionItem transitionItem) {
        AppUtils3.setSuppressLayout(this.sceneRoot, false);
        this.canceled = true;
    }
}
