/*
 * Abstract GL stage that renders each queued input texture into an output texture taken from
 * bufferPool, then hands that output to sink with the input's timestamp. Subclasses supply the
 * output size (createFrameInfo), the draw (onFrameAvailable) and isReady. The listener hears about
 * consumed inputs and freed pool slots. An output stays in the pool's used set until
 * releaseOutputFrame or flush moves it back to the free set. Failures are posted to executor
 * instead of being thrown to the caller.
 */
package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.GlTextureInfo;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public abstract class BaseVideoRenderer implements GlResource {
   public final FrameTextureBuffer bufferPool;
   public FrameListener listener;
   public FrameSink sink;
   public ErrorCallback outputListener;
   public Executor executor;
   public int width;
   public int height;

   public BaseVideoRenderer(boolean useHighPrecisionColorComponents, int capacity) {
      this.bufferPool = new FrameTextureBuffer(useHighPrecisionColorComponents, capacity);
      this.listener = new DummyMediaDrm(0);
      this.sink = new MediaSessionCallback(0);
      this.outputListener = exception -> { };
      this.executor = DirectExecutor.INSTANCE;
      // -1 never matches a real texture size, so the first queued frame always builds the pool.
      this.width = -1;
      this.height = -1;
   }

   public abstract boolean isReady();

   public abstract void onFrameAvailable(int textureId, long presentationTimeUs) throws VideoFrameProcessingException;

   public abstract FrameInfo createFrameInfo(int width, int height);

   @Override
   public void queueInputFrame(GlObjectsProvider glContext, GlTextureInfo textureInfo, long presentationTimeUs) {
      try {
         int width = textureInfo.width;
         int height = textureInfo.height;
         // rebuild the output textures when the input size changes or none are available
         if (this.width != width || this.height != height || !((FlatteningIterator) this.bufferPool.allTextures()).hasNext()) {
            this.width = width;
            this.height = height;
            // Example: input switching from 1280x720 to 1920x1080 calls createFrameInfo(1920,
            // 1080), and the pool is sized from the width and height it returns, which may differ
            // from the input's.
            FrameInfo frame = this.createFrameInfo(width, height);
            this.bufferPool.ensureTextures(glContext, frame.width, frame.height);
         }

         GlTextureInfo outputTexture = this.bufferPool.useTexture();
         // Binds the output texture's framebuffer at its own size before the draw in
         // onFrameAvailable.
         Delays.bindTexture(outputTexture.fboId, outputTexture.width, outputTexture.height);
         if (this.isReady()) {
            Delays.checkGlError();
         }

         // The sink gets the output only after the draw, and the listener hears of the used input
         // before that.
         this.onFrameAvailable(textureInfo.texId, presentationTimeUs);
         this.listener.onTextureQueued(textureInfo);
         this.sink.onFrameReady(outputTexture, presentationTimeUs);
      } catch (VideoFrameProcessingException | GlUtil.GlException e) {
         // An error at any step skips the later steps for this frame.
         this.executor.execute(new DispatchRunnable2(this, e, 18));
      }
   }

   @Override
   public void releaseOutputFrame(GlTextureInfo outputTexture) {
      FrameTextureBuffer bufferPool = this.bufferPool;
      // A texture not in the used set, such as one released twice or released after flush, is
      // ignored and no buffer is announced.
      if (((ArrayDeque) bufferPool.usedTextures).contains(outputTexture)) {
         ArrayDeque usedTextures = (ArrayDeque) bufferPool.usedTextures;
         CodeUtils.checkStateFlag(usedTextures.contains(outputTexture));
         usedTextures.remove(outputTexture);
         ((ArrayDeque) bufferPool.freeTextures).add(outputTexture);
         this.listener.onBufferAvailable();
      }
   }

   @Override
   public final void stop() {
      this.sink.flush();
   }

   @Override
   public final void setSink(FrameSink sink) {
      this.sink = sink;
   }

   @Override
   public final void setListener(FrameListener listener) {
      this.listener = listener;

      // Announces each texture now in the pool to the new listener; a pool of 3 gives three
      // onBufferAvailable calls.
      for (int i = 0; i < this.bufferPool.getTextureCount(); ++i) {
         listener.onBufferAvailable();
      }
   }

   @Override
   public final void setOutputListener(Executor executor, VideoFrameErrorForwarder outputListener) {
      this.executor = executor;
      this.outputListener = outputListener;
   }

   @Override
   public void flush() {
      FrameTextureBuffer bufferPool = this.bufferPool;
      ArrayDeque freeTextures = (ArrayDeque) bufferPool.freeTextures;
      ArrayDeque usedTextures = (ArrayDeque) bufferPool.usedTextures;
      // Every outstanding output is reclaimed, so a later releaseOutputFrame for any of them fails
      // the contains check and does nothing.
      freeTextures.addAll(usedTextures);
      usedTextures.clear();
      this.listener.reset();

      for (int i = 0; i < bufferPool.capacity; ++i) {
         this.listener.onBufferAvailable();
      }
   }
}
