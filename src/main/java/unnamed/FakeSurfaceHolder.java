/*
 * Presents an existing Surface through the SurfaceHolder interface, keeping a frame rectangle and
 * at most one callback. setFixedSize is the only method that changes the frame after construction
 * and the only one that notifies the callback, through surfaceChanged. Canvas locking throws
 * UnsupportedOperationException, and the type, format, layout-size and keep-screen-on setters do
 * nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Fake surface holder class, wrapping a surface and relaying surface changed events.
 */
@SuppressWarnings("deprecation")
public final class FakeSurfaceHolder implements SurfaceHolder {
    public final Surface surface;
    public final Rect frame = new Rect();
    /**
     * A single slot rather than a list, so each addCallback replaces the previous callback.
     */
    public SurfaceHolder.Callback callback;

    /**
     * Wraps the surface with an empty frame (when the size is unknown).
     * @param surface The surface.
     */
    public FakeSurfaceHolder(Surface surface) {
        // The frame stays at 0,0,0,0 until setFixedSize is called.
        this.surface = surface;
    }

    public FakeSurfaceHolder(Surface surface, int width, int height) {
        this.surface = surface;
        this.frame.set(0, 0, width, height);
    }

    @Override
    public void addCallback(SurfaceHolder.Callback callback) {
        this.callback = callback;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public Rect getSurfaceFrame() {
        return frame;
    }

    @Override
    public void removeCallback(SurfaceHolder.Callback callback) {
        // Clears the slot only when the same instance is passed, so removing a stale callback
        // leaves the current one in place.
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
        this.frame.set(0, 0, width, height);
        if (callback != null) {
            // Reports the new size with a fixed format argument of 1 to whichever callback is
            // currently registered.
            callback.surfaceChanged(this, 1, width, height);
        }
    }

    @Override
    public void setSizeFromLayout() {

    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {

    }
}
