/*
 * Case 0 takes a FrameProcessorImpl and uses its FrameRenderer and GL context; any other kind
 * treats target as a FrameRenderer and walks its timestamp ring buffer, texture buffer and fence
 * queue in step.
 */
package unnamed;

import android.opengl.GLES30;

import androidx.media3.common.GlTextureInfo;

import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Task that either renders the next pending frame or releases textures whose
 * timestamps are not after the given one; the kind field selects which.
 */
public final class QueueDrainTask implements GlThreadTask {
  public final int kind;
  public final Object target;
  public final long timestampUs;

  public QueueDrainTask(Object target, long timestampUs, int kind) {
    this.kind = kind;
    this.target = target;
    this.timestampUs = timestampUs;
  }

  @Override
  public final void run() {
    int drainKind = this.kind;
    Object target = this.target;
    switch (drainKind) {
      case 0:
        FrameProcessorImpl processor = (FrameProcessorImpl) target;
        FrameRenderer renderer = processor.renderer;
        GlContextHolder glContext = processor.glContext;
        ConcurrentLinkedQueue pendingQueue = renderer.pendingQueue;
        // Confirms the GL thread and that the renderer is not released before touching the queue;
        // each run renders at most one frame.
        renderer.glThread.ensureOnThread();
        CodeUtils.checkStateFlag(!renderer.released);
        if (!pendingQueue.isEmpty()) {
          PendingFrame frame = (PendingFrame) pendingQueue.remove();
          renderer.renderFrame(glContext, frame.texture, frame.presentationTimeUs, this.timestampUs);
          // Once the last pending frame is rendered and a release was requested, the connection
          // manager is released and the flag cleared so later runs do not repeat it.
          if (pendingQueue.isEmpty() && renderer.releasePending) {
            ConnectionManager connectionManager = renderer.connectionManager;
            connectionManager.getClass();
            connectionManager.release();
            renderer.releasePending = false;
          }
        }
        break;
      default:
        FrameRenderer owner = (FrameRenderer) target;
        LongRingBuffer timestamps = owner.timestampQueue;
        FrameTextureBuffer textures = owner.textureBuffer;
        CodeUtils.checkStateFlag(false);

        // Each round frees the oldest used texture, drops its timestamp and fence, and signals
        // syncQueue, so the three stay aligned; with timestamps 100, 200, 300 and timestampUs 250,
        // the rounds for 100 and 200 run while the count stays below capacity, and the loop stops
        // at 300.
        while (textures.getTextureCount() < textures.capacity && timestamps.peekFirst() <= this.timestampUs) {
          ArrayDeque usedTextures = (ArrayDeque) textures.usedTextures;
          CodeUtils.checkStateFlag(!usedTextures.isEmpty());
          GlTextureInfo texture = (GlTextureInfo) usedTextures.remove();
          ((ArrayDeque) textures.freeTextures).add(texture);
          timestamps.pollFirst();
          GLES30.glDeleteSync(owner.fence.pollFirst());
          Delays.checkGlError();
          owner.syncQueue.onBufferAvailable();
        }
    }
  }
}
