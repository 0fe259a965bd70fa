package unnamed;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import androidx.media3.common.GlTextureInfo;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: the last GL stage of a frame processor; it renders nothing and hands each frame back to the stage before unchanged.
 */
public final class FrameRenderer {
    public final TaskExecutor glThread;
    public final Executor listenerExecutor;
    public final MultiRoleAdapter listener;
    /** Output frames waiting to be rendered, as PendingFrame. */
    public final ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue();
    /** Presentation times of the output textures still in use. */
    public final LongRingBuffer timestampQueue = new LongRingBuffer();
    public final FrameTextureBuffer textureBuffer;
    /** GL sync objects of the output textures still in use. */
    public final LongRingBuffer fence = new LongRingBuffer();
    /** The stage before, told when a frame is used and another can come. */
    public FrameListener syncQueue = new DummyMediaDrm(0);
    /** Told when the input stream has been rendered out. */
    public ConnectionManager connectionManager;
    public boolean released;
    public boolean releasePending;

    public FrameRenderer(Context context, EGLDisplay display, EGLContext eglContext, EGLSurface placeholderSurface, ColorProfile outputColorInfo, TaskExecutor glThread, Executor listenerExecutor, MultiRoleAdapter listener, Object textureOutputListener, int textureOutputCapacity, boolean renderFramesAutomatically) {
        this.glThread = glThread;
        this.listenerExecutor = listenerExecutor;
        this.listener = listener;
        this.textureBuffer = new FrameTextureBuffer(ColorProfile.isHdr(outputColorInfo), textureOutputCapacity);
    }

    /** Renders texture at renderTimeNs: the frame is handed back to the stage before as used. */
    public void renderFrame(GlContextHolder glContext, GlTextureInfo texture, long presentationTimeUs, long renderTimeNs) {
        syncQueue.onTextureQueued(texture);
        syncQueue.onBufferAvailable();
    }

    public void release() {
        released = true;
        pendingQueue.clear();
    }
}
