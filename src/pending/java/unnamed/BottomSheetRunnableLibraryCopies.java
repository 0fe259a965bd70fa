package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheetRunnable's kinds 7, 25 and 26: decompiled copies of Material's bottom-sheet settle step and of the gRPC
 * ManagedChannel's leave-idle and name-resolution tasks (they read the channel's internals through an AppComponent).
 * Their only makers are FrameTextureBufferLibraryCopies (kind 7), DiskCacheHolderLibraryCopies (kind 25) and the
 * gRPC channel helper copy ChannelHelperImpl (kind 26, which nothing builds), which stay out of the build; the
 * served libraries run their own. They stay out of the build, unchanged, and keep their numbers.
 */
public final class BottomSheetRunnableLibraryCopies implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetRunnableLibraryCopies(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                FrameTextureBufferLibraryCopies buffer = (FrameTextureBufferLibraryCopies) target;
                buffer.highPrecision = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) buffer.usedTextures;
                if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(buffer.capacity);
                }
                return;
            }
            case 26:
                ((ChannelHelperImpl) target).channel.refreshAndResetNameResolution();
                return;
            default:
                ((AppComponent) ((DiskCacheHolderLibraryCopies) target).source).exitIdleMode();
        }
    }
}
