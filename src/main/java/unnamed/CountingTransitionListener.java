package unnamed;

/**
 * Mode 0, built with a target, runs the target's animators when the watched transition ends. Mode
 * 1 counts down child transitions of a TransitionSet and gets no target from its constructor, so
 * target must be assigned before any callback.
 */
public final class CountingTransitionListener extends TransitionAdapter {
    public final int mode;
    public TransitionItem target;

    public CountingTransitionListener(TransitionItem target) {
        this.mode = 0;
        this.target = target;
    }

    public CountingTransitionListener() {
        this.mode = 1;
    }

    @Override
    public void onTransitionStart(TransitionItem transitionItem) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionGroup = (TransitionSet) this.target;
                // The started flag ensures start() runs once, for the first child that begins.
                if (!transitionGroup.started) {
                    transitionGroup.start();
                    transitionGroup.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(TransitionItem transitionItem) {
        switch (this.mode) {
            case 0:
                this.target.runAnimators();
                transitionItem.removeListener(this);
                return;
            default:
                TransitionSet transitionGroup = (TransitionSet) this.target;
                // The group ends when the count reaches zero. Example: with childCount 3, the
                // third end call resets started and calls end().
                int i = transitionGroup.childCount - 1;
                transitionGroup.childCount = i;
                if (i == 0) {
                    transitionGroup.started = false;
                    transitionGroup.end();
                }
                // Removing itself means each listener reacts to one transition end only.
                transitionItem.removeListener(this);
                return;
        }
    }
}
