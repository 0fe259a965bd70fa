package unnamed;

/**
 * A task that several classes post, each with its own kind: the end of a fragment's exit animation
 * (10). Kinds 7 (a bottom sheet's settle step), 25 (a channel leaving idle mode) and 26 (a channel
 * resolving its name again) are library copies kept in BottomSheetRunnableLibraryCopies.
 */
public final class BottomSheetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                FragmentAnimationListener listener = (FragmentAnimationListener) target;
                listener.val$container.endViewTransition(listener.val$viewToAnimate);
                listener.callback.complete();
                return;
            }
            default:
        }
    }
}
