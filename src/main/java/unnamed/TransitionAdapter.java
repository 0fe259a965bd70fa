/*
 * Base TransitionListener with empty start, pause, resume and cancel handlers; its final dispatch
 * methods forward to onTransitionStart and onTransitionEnd, and onTransitionEnd has no body here.
 */
package unnamed;

public abstract class TransitionAdapter implements TransitionListener
{
    @Override
    public void onTransitionStart(final TransitionItem transitionItem) {
    }
    
    @Override
    public void onTransitionPause() {
    }
    
    @Override
    public final void dispatchTransitionStart(final TransitionItem transitionItem) {
        this.onTransitionStart(transitionItem);
    }
    
    @Override
    public final void dispatchTransitionEnd(final TransitionItem transitionItem) {
        this.onTransitionEnd(transitionItem);
    }
    
    @Override
    public void onTransitionResume() {
    }
    
    @Override
    public void onTransitionCancel(final TransitionItem transitionItem) {
    }
}
