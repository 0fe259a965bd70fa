/*
 * Serves two roles, chosen by the constructor and recorded in kind. With kind 3 it is a fixed-size
 * pool of OpenGL textures, each attached to its own framebuffer. In that mode ensureTextures
 * allocates the pool for a size, useTexture moves a texture from the free deque to the used deque,
 * and releaseTextures frees them all. With kind 1 the same fields hold a bitmap buffer and a
 * MediaNotification callback instead, and the ResultCallback2 methods turn a loaded Bitmap into a
 * notification update.
 */
package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.GlTextureInfo;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil;
import androidx.media3.session.MediaNotification;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FrameTextureBuffer implements ResultCallback2 {
    /**
     * Set to 3 by the texture constructor and 1 by the notification constructor; no method in this
     * class reads it.
     */
    public final int kind;
    /**
     * Pool size in texture mode; in notification mode it is reused as the notification id passed
     * to MediaNotification.
     */
    public int capacity;
    /**
     * An ArrayDeque of free GlTextureInfo in texture mode, or the BitmapBuffer in notification
     * mode; each method casts it according to the mode it serves.
     */
    public final Object freeTextures;
    /**
     * An ArrayDeque of handed-out textures in texture mode, or the
     * MediaNotification.Provider.Callback in notification mode.
     */
    public final Object usedTextures;
    /**
     * Selects the texture format in texture mode; in notification mode, when set, it makes both
     * result callbacks return without acting.
     */
    public boolean highPrecision;

    public FrameTextureBuffer(boolean useHighPrecision, int i) {
        this.kind = 3;
        this.capacity = i;
        this.highPrecision = useHighPrecision;
        this.freeTextures = new ArrayDeque(i);
        this.usedTextures = new ArrayDeque(i);
    }

    public void allocateTextures(GlObjectsProvider glContextHolder, int width, int height) throws GlUtil.GlException {
        ArrayDeque freeTextures = (ArrayDeque) this.freeTextures;
        // Allocation requires both deques to be empty, so a resize must go through releaseTextures
        // first, as ensureTextures does.
        CodeUtils.checkStateFlag(freeTextures.isEmpty());
        CodeUtils.checkStateFlag(((ArrayDeque) this.usedTextures).isEmpty());
        for (int i = 0; i < this.capacity; i++) {
            int textureId;
            int textureIdTarget;
            // The two branches differ only in the internal format and pixel type given to
            // glTexImage2D; both create one texture of width by height with the same parameters
            // and no initial pixel data.
            if (this.highPrecision) {
                Delays.assertTextureSize(width, height);
                int[] iArr = new int[1];
                GLES20.glGenTextures(1, iArr, 0);
                Delays.checkGlError();
                textureId = iArr[0];
                Delays.setTextureParams(3553, textureId, 9729);
                GLES20.glTexImage2D(3553, 0, 34842, width, height, 0, 6408, 5131, null);
                textureIdTarget = 3553;
                Delays.checkGlError();
            } else {
                Delays.assertTextureSize(width, height);
                int[] iArr2 = new int[1];
                GLES20.glGenTextures(1, iArr2, 0);
                Delays.checkGlError();
                textureId = iArr2[0];
                Delays.setTextureParams(3553, textureId, 9729);
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                textureIdTarget = 3553;
                Delays.checkGlError();
            }
            // Acts only as a null check on the provider, which is not otherwise used here.
            glContextHolder.getClass();
            int[] frameBuffers = new int[1];

            // Each texture gets its own framebuffer with the texture attached as its color target,
            // so rendering can go straight into it.
            GLES20.glGenFramebuffers(1, frameBuffers, 0);
            Delays.checkGlError();
            GLES20.glBindFramebuffer(36160, frameBuffers[0]);
            Delays.checkGlError();
            GLES20.glFramebufferTexture2D(36160, 36064, textureIdTarget, textureId, 0);
            Delays.checkGlError();
            int sharedFramebuffer = frameBuffers[0];
            // New entries go to the free deque; with capacity 3 the loop leaves three free
            // textures and none in use.
            freeTextures.add(new GlTextureInfo(textureId, sharedFramebuffer, -1, width, height));
        }
    }

    public void releaseTextures() throws GlUtil.GlException {
        // Walks the free textures, then the used ones, so textures still handed out are released
        // too.
        Iterator it = allTextures();
        while (true) {
            FlatteningIterator flatteningIterator = (FlatteningIterator) it;
            if (!flatteningIterator.hasNext()) {
                break;
            } else {
                ((GlTextureInfo) flatteningIterator.next()).release();
            }
        }
        ((ArrayDeque) this.freeTextures).clear();
        ((ArrayDeque) this.usedTextures).clear();
    }

    public void ensureTextures(GlObjectsProvider glContextHolder, int i, int i2) throws GlUtil.GlException {
        if (!((FlatteningIterator) allTextures()).hasNext()) {
            allocateTextures(glContextHolder, i, i2);
            return;
        }
        // All textures share one size, so checking the first one decides. Example: a pool at
        // 640x480 asked for 1280x720 is released and rebuilt, while another request for 640x480
        // returns untouched.
        GlTextureInfo textureInfo = (GlTextureInfo) ((FlatteningIterator) allTextures()).next();
        if (textureInfo.width == i && textureInfo.height == i2) {
            return;
        }
        releaseTextures();
        allocateTextures(glContextHolder, i, i2);
    }

    public int getTextureCount() {
        // Before allocation this reports the full capacity; afterward it counts only free
        // textures, so capacity 3 with one in use gives 2.
        if (!((FlatteningIterator) allTextures()).hasNext()) {
            return this.capacity;
        }
        return ((ArrayDeque) this.freeTextures).size();
    }

    public final Iterator allTextures() {
        ArrayDeque freeTextures = (ArrayDeque) this.freeTextures;
        ArrayDeque usedTextures = (ArrayDeque) this.usedTextures;
        Iterable[] iterables = new Iterable[]{freeTextures, usedTextures};
        // Both sources must be non-null
        for (Iterable iterable : iterables) {
            // getClass throws NullPointerException on a null deque, failing before iteration
            // starts.
            iterable.getClass();
        }
        return new ConcatenatingIterable(1, iterables).iterator();
    }

    public GlTextureInfo useTexture() {
        // Returns null instead of throwing when every texture is in use, so callers must check the
        // result.
        if (((ArrayDeque) this.freeTextures).isEmpty()) {
            CoroutineErrors.logError("Textures are all in use. Please release in-use textures before calling useTexture.");
            return null;
        }
        // Takes the head of the free deque and records it as used.
        GlTextureInfo textureInfo = (GlTextureInfo) ((ArrayDeque) this.freeTextures).remove();
        ((ArrayDeque) this.usedTextures).add(textureInfo);
        return textureInfo;
    }

    @Override // unnamed.ResultCallback2
    public void onError(Throwable th) {
        // In notification mode the flag also suppresses the warning log.
        if (this.highPrecision) {
            return;
        }
        AppLogger.warn("Failed to load bitmap: " + th.getMessage());
    }

    /**
     * Notification mode: highPrecision starts false, so both callbacks act unless it is set later.
     */
    public FrameTextureBuffer(int i, BitmapBuffer bitmapBuffer, MediaNotification.Provider.Callback bitmapConsumer) {
        this.kind = 1;
        this.capacity = i;
        this.freeTextures = bitmapBuffer;
        this.usedTextures = bitmapConsumer;
    }

    @Override // unnamed.ResultCallback2
    public void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BitmapBuffer bitmapBuffer = (BitmapBuffer) this.freeTextures;
        if (this.highPrecision) {
            return;
        }
        // Sets the bitmap as the large icon, then builds the notification and reports it under the
        // id held in capacity.
        bitmapBuffer.setLargeIcon(bitmap);
        MediaNotification.Provider.Callback bitmapConsumer = (MediaNotification.Provider.Callback) this.usedTextures;
        bitmapConsumer.onNotificationChanged(new MediaNotification(this.capacity, bitmapBuffer.build()));
    }
}
