/*
 * Feeds frames to a FrameQueue created by setFrameInput, posting frame-info updates, flushes and
 * end of input as tasks on the executor held by the base class. setFrameInput must run before the
 * other calls, since they read the queue field without a null check. Direct frame queueing and
 * input-ready calls do nothing here.
 */
package unnamed;

import java.util.ArrayDeque;

public final class FrameQueueInputHandler extends InputHandlerBase {
   public final GlContextHolder scope;
   public FrameQueue queue;

   public FrameQueueInputHandler(GlContextHolder scope, TaskExecutor frameDropper) {
      super(frameDropper);
      this.scope = scope;
   }

   @Override
   public final void setInputFrameInfo(FrameInfo frameInfo) {
      ((TaskExecutor)this.executor).submit(() -> this.queue.frameInfo = frameInfo, true);
   }

   @Override
   public final void setFrameInput(GlResource newInput) {
      TaskExecutor executor = (TaskExecutor)this.executor;
      GlContextHolder scope = this.scope;
      this.queue = new FrameQueue(scope, newInput, executor);
   }

   @Override
   public final void flush() {
      ((TaskExecutor)this.executor).submit(() -> this.queue.flush(), true);
   }

   @Override
   public final synchronized void release() {
      FrameQueue queue = this.queue;
      queue.release();
      super.release();
   }

   @Override
   public final void onInputReady() {
   }

   @Override
   public final void queueInputFrame(VideoFrame frame, boolean isLastFrame) {
   }

   @Override
   public final void signalEndOfInput() {
      TaskExecutor executor = (TaskExecutor)this.executor;
      FrameQueue queue = this.queue;
      // The method reference binds the current queue now, so a later setFrameInput does not change
      // which queue receives end of input.
      executor.submit(queue::signalEndOfInput, true);
   }

   @Override
   public final int getPendingFrameCount() {
      FrameQueue queue = this.queue;
      int size;
      // Locks the queue object itself while reading its pending deque, so the count is read under
      // that queue's monitor.
      synchronized (queue) {
         size = ((ArrayDeque)queue.pending).size();
      }
      return size;
   }
}
