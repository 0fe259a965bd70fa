package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A task that several classes post, each with its own kind: a bottom sheet's settle step (7), the
 * end of a fragment's exit animation (10), a channel leaving idle mode (25) and a channel
 * resolving its name again (26).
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
            case 7: {
                FrameTextureBuffer buffer = (FrameTextureBuffer) target;
                buffer.highPrecision = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) buffer.usedTextures;
                if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(buffer.capacity);
                }
                return;
            }
            case 10: {
                FragmentAnimationListener listener = (FragmentAnimationListener) target;
                listener.val$container.endViewTransition(listener.val$viewToAnimate);
                listener.callback.complete();
                return;
            }
            case 25:
                ((AppComponent) ((DiskCacheHolder) target).source).exitIdleMode();
                return;
            default:
                ((ChannelHelperImpl) target).channel.refreshAndResetNameResolution();
        }
    }
}
