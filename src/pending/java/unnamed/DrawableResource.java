/*
 * Wraps a drawable as a cache resource; resourceType 0 treats it as a GIF drawable and any other
 * value as a plain drawable. getSize reports a byte estimate, and get hands out a fresh drawable
 * from the shared constant state when one exists. initialize prepares the bitmap for drawing.
 * recycle, for GIFs only, stops the animation and returns its bitmaps and buffers to their pools.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;
    /**
     * 0 means GIF drawable; every other value means a plain drawable.
     */
    public final int resourceType;

    public DrawableResource(Drawable drawable, int resourceType) {
        this.resourceType = resourceType;
        // A null drawable is rejected here.
        ArrayChecks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final int getSize() {
        switch (this.resourceType) {
            case 0:
                // Sums the first frame size, the raw data up to its limit, the block array length
                // and 4 bytes per int pixel: 40000 + 5000 + 256 + 10000 * 4 = 85256.
                GifState gifState = (GifState) ((GifDrawable) this.drawable).state.gifState;
                GifFrameLoader gifFrameLoader = gifState.frameLoader;
                return gifState.firstFrameSize + (gifFrameLoader.rawData.limit() + gifFrameLoader.block.length) + (gifFrameLoader.mainPixels.length * 4);
            default:
                Drawable drawable = this.drawable;
                // Estimated at 4 bytes per pixel, so 100 x 50 gives 20000. If one side is -1 (no
                // intrinsic size), the product turns negative and 1 is used instead.
                return Math.max(1, drawable.getIntrinsicHeight() * (drawable.getIntrinsicWidth() * 4));
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.resourceType) {
            case 0:
                return GifDrawable.class;
            default:
                // Reports the runtime class of the wrapped drawable.
                return drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // Each call gets a new instance that shares the constant state; without one, the same
        // object is returned.
        android.graphics.drawable.Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Only bitmap-backed drawables and GIF first frames are prepared; other drawables are left
        // as they are.
        switch (this.resourceType) {
            case 0:
                ((GifState) ((GifDrawable) this.drawable).state.gifState).firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else if (drawable instanceof GifDrawable) {
                    ((GifState) ((GifDrawable) drawable).state.gifState).firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }

    private final void clear() {
    }

    @Override
    public final void recycle() {
        // Runs the GIF teardown in order: it stops, marks the drawable recycled, drops callbacks
        // and returns the first frame to the bitmap pool. It then clears the three frame slots and
        // releases the loader's arrays and previous image. Each reference is nulled after release.
        switch (this.resourceType) {
            case 0:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifState gifState = (GifState) gifDrawable.state.gifState;
                ArrayPool arrayPool = gifState.arrayPool;
                gifState.callbacks.clear();
                Bitmap bitmap = gifState.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and its reference is dropped.
                    gifState.bitmapPool.put(bitmap);
                    gifState.firstFrame = null;
                }
                gifState.isRunning = false;
                GifFrame frame = gifState.current;
                if (frame != null) {
                    arrayPool.clear(frame);
                    gifState.current = null;
                }
                GifFrame frame2 = gifState.next;
                if (frame2 != null) {
                    arrayPool.clear(frame2);
                    gifState.next = null;
                }
                GifFrame frame3 = gifState.pendingTarget;
                if (frame3 != null) {
                    arrayPool.clear(frame3);
                    gifState.pendingTarget = null;
                }
                GifFrameLoader gifFrameLoader = gifState.frameLoader;
                ArrayCopier arrayCopier = gifFrameLoader.provider;
                gifFrameLoader.header = null;
                byte[] bArr = gifFrameLoader.block;
                // Without an array recycler, arrays are not handed back anywhere.
                if (bArr != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) arrayCopier.arrayRecycler;
                    if (arrayRecycler != null) {
                        arrayRecycler.release(bArr);
                    }
                }
                int[] iArr = gifFrameLoader.mainPixels;
                if (iArr != null) {
                    ArrayRecycler arrayRecycler2 = (ArrayRecycler) arrayCopier.arrayRecycler;
                    if (arrayRecycler2 != null) {
                        arrayRecycler2.release(iArr);
                    }
                }
                Bitmap bitmap2 = gifFrameLoader.previousImage;
                if (bitmap2 != null) {
                    ((BitmapPool) arrayCopier.bitmapPool).put(bitmap2);
                }
                gifFrameLoader.previousImage = null;
                gifFrameLoader.rawData = null;
                gifFrameLoader.firstFrameTransparent = null;
                byte[] bArr2 = gifFrameLoader.workBuffer;
                if (bArr2 != null) {
                    ArrayRecycler arrayRecycler3 = (ArrayRecycler) arrayCopier.arrayRecycler;
                    if (arrayRecycler3 != null) {
                        arrayRecycler3.release(bArr2);
                    }
                }
                // Set last, after every buffer has been released.
                gifState.isCleared = true;
                return;
            // Non-GIF drawables have nothing to recycle.
            default:
                return;
        }
    }
}
