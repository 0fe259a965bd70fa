/*
 * Releases a FrameProcessorImpl's GL work as a ProcessingTask, with kind selecting how. Kind 1 and
 * the default branch call releaseAll. Kind 2 flushes GL state, releases each resource in list
 * order and then the renderer, logging any exception, and its finally block releases the display
 * whenever releaseGl is set, even if the earlier steps failed.
 */
package unnamed;

import android.opengl.EGLDisplay;

import androidx.media3.common.util.GlUtil.GlException;

import java.util.ArrayList;

public final class GlResourceReleaser implements ProcessingTask {

    public final int kind;
    public final FrameProcessorImpl owner;

    public GlResourceReleaser(FrameProcessorImpl frameProcessorImpl, int kind) {
        this.kind = kind;
        owner = frameProcessorImpl;
    }

    @Override
    public final void run() {
        FrameProcessorImpl frameProcessorImpl = owner;
        switch (kind) {
            case 0:
                throw null;
            case 1:
                frameProcessorImpl.releaseAll();
                break;
            case 2:
                EGLDisplay display = frameProcessorImpl.display;
                GlContextHolder transportController = frameProcessorImpl.glContext;
                boolean releaseGl = frameProcessorImpl.releaseGl;
                ArrayList resources = frameProcessorImpl.resources;
                try {
                    frameProcessorImpl.glState.flush();
                    int i = 0;
                    // An exception from one resource skips the remaining resources and the
                    // renderer, and lands in the catch below.
                    while (i < resources.size()) {
                        ((GlResource) resources.get(i)).release();
                        i++;
                    }
                    frameProcessorImpl.renderer.release();
                } catch (Exception e) {
                    AppLogger.error("Error releasing shader program", e);
                } finally {
                    if (releaseGl) {
                        try {
                            transportController.releaseDisplay(display);
                        } catch (GlException e2) {
                            AppLogger.error("Error releasing GL objects", e2);
                        }
                    }
                }
                break;
            default:
                int counter = FrameProcessorImpl.counter;
                frameProcessorImpl.releaseAll();
                break;
        }
    }
}
