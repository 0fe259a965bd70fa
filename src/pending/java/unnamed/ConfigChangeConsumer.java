/*
 * Forwards host events to the target only while isParentAdded is true. Kind 0 passes a
 * configuration change, 1 a memory trim level, 2 a multi-window change, and any other kind a
 * picture-in-picture change. Events that arrive while the check fails are dropped, not queued.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeConsumer
        implements Consumer2 {
    public final int kind;

    public final DebugLogger target;

    public ConfigChangeConsumer(DebugLogger target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object action) {
        int kind = this.kind;
        DebugLogger target = this.target;
        switch (kind) {
            case 0: {
                Configuration config = (Configuration) action;
                if (target.isParentAdded()) {
                    target.dispatchConfigurationChanged(false, config);
                }
                return;
            }
            case 1: {
                // Any other trim level, such as 60, is ignored. A null level fails on unboxing,
                // but only after the added check passes.
                Integer level = (Integer) action;
                // 80 is the TRIM_MEMORY_COMPLETE level
                if (target.isParentAdded() && level.intValue() == 80) {
                    target.dispatchLowMemory(false);
                }
                return;
            }
            case 2: {
                MultiWindowModeInfo info = (MultiWindowModeInfo) action;
                if (target.isParentAdded()) {
                    target.dispatchMultiWindowModeChanged(info.inMultiWindowMode, false);
                }
                return;
            }
            // The default case covers every kind above 2 and all negative kinds, so their action
            // must be a PictureInPictureModeInfo or the cast fails.
            default: {
                PictureInPictureModeInfo info = (PictureInPictureModeInfo) action;
                if (target.isParentAdded()) {
                    target.dispatchPictureInPictureModeChanged(info.inPictureInPictureMode, false);
                }
                return;
            }
        }
    }
}
