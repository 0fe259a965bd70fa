package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.decoder.Decoder;
import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.decoder.DecoderOutputBuffer;

import java.util.ArrayDeque;

/**
 * Base class for decoders that receive input buffers, and decode into output buffers. A decoder
 * operates by decoding the oldest non-decoded input buffer into the oldest available output buffer.
 */
public abstract class BufferedDecoder implements Decoder<DecoderInputBuffer, DecoderOutputBuffer, DecoderException> {

  public final Object lock;
  public final DecoderThread decodeThread;
  public final ArrayDeque<DecoderInputBuffer> queuedInputBuffers;
  public final ArrayDeque<DecoderOutputBuffer> queuedOutputBuffers;
  public final DecoderInputBuffer[] availableInputBuffers;
  public final DecoderOutputBuffer[] availableOutputBuffers;

  public int availableInputBufferCount;
  public int availableOutputBufferCount;

  @Nullable public DecoderInputBuffer currentInputBuffer;
  @Nullable public DecoderException exception;
  public boolean flushed;
  public boolean released;
  public long outputStartTimeUs;

  /**
   * Creates a new instance.
   *
   * @param inputBuffers The input buffers that should be queued to the decoder.
   * @param outputBuffers The output buffers that will be dequeued from the decoder.
   */
  public BufferedDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
    lock = new Object();
    // No output start time set.
    outputStartTimeUs = -9223372036854775807L;
    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();
    availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;
    // The caller's arrays are filled in place and become the pools; both counts start full, so
    // every buffer is free.
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = createInputBuffer();
    }
    availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = createOutputBuffer();
    }
    // Started only after both pools are filled, because the decode thread takes buffers from them.
    decodeThread = new DecoderThread(this);
    decodeThread.start();
  }

  @Override
  public final void setOutputStartTimeUs(long outputStartTimeUs) {
    synchronized (lock) {
      // The start time may change only while every input buffer is free, or after a flush.
      Checks.checkState(availableInputBufferCount == availableInputBuffers.length || flushed);
      this.outputStartTimeUs = outputStartTimeUs;
    }
  }

  @Nullable
  @Override
  public final DecoderInputBuffer dequeueInputBuffer() throws DecoderException {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      }
      // The caller may hold one input buffer at a time and must queue it before dequeuing another.
      Checks.checkState(currentInputBuffer == null);
      DecoderInputBuffer inputBuffer =
          availableInputBufferCount == 0
              ? null
              : availableInputBuffers[--availableInputBufferCount];
      currentInputBuffer = inputBuffer;
      return inputBuffer;
    }
  }

  @Override
  public final void queueInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException {
    submitInputBuffer(inputBuffer);
  }

  @Nullable
  @Override
  public final DecoderOutputBuffer dequeueOutputBuffer() throws DecoderException {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      }
      if (queuedOutputBuffers.isEmpty()) {
        return null;
      }
      return queuedOutputBuffers.removeFirst();
    }
  }

  @Override
  public final void flush() {
    synchronized (lock) {
      // Makes the next decode call reset the decoder, and makes decodeLoop drop output that is
      // mid-decode during this flush.
      flushed = true;
      if (currentInputBuffer != null) {
        currentInputBuffer.clear();
        // A dequeued buffer that was never queued goes back to the pool, so queueing it later
        // fails the check in submitInputBuffer.
        availableInputBuffers[availableInputBufferCount++] = currentInputBuffer;
        currentInputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        DecoderInputBuffer inputBuffer = queuedInputBuffers.removeFirst();
        inputBuffer.clear();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
      }
      while (!queuedOutputBuffers.isEmpty()) {
        queuedOutputBuffers.removeFirst().release();
      }
    }
  }

  @Override
  public final void release() {
    synchronized (lock) {
      released = true;
      // Wakes the decode thread from its wait so it sees released and stops. If interrupted, the
      // interrupt status is restored and release returns without waiting.
      lock.notify();
    }
    try {
      decodeThread.join();
    } catch (InterruptedException e) {
      // Reinterrupt the current thread.
      Thread.currentThread().interrupt();
    }
  }

  public final void submitInputBuffer(DecoderInputBuffer inputBuffer) throws DecoderException {
    synchronized (lock) {
      if (exception != null) {
        throw exception;
      }
      // Only the buffer returned by the last dequeueInputBuffer may be queued.
      Checks.checkState(inputBuffer == currentInputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
      currentInputBuffer = null;
    }
  }

  /**
   * Returns whether {@code adjustedReleaseTimeUs} is at or after the output start time, or no
   * output start time is set.
   *
   * @param adjustedReleaseTimeUs The release time of the input or output buffer, adjusted by {@link
   *     #setOutputStartTimeUs(long)}.
   * @return Whether the buffer is at or after the output start time.
   */
  public final boolean isAtOutputStartTime(long adjustedReleaseTimeUs) {
    synchronized (lock) {
      return outputStartTimeUs == -9223372036854775807L || adjustedReleaseTimeUs >= outputStartTimeUs;
    }
  }

  /**
   * Clears the {@code outputBuffer}, returns it to the available buffers and wakes the decode
   * thread if there is work to do.
   */
  public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
    synchronized (lock) {
      outputBuffer.clear();
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
    }
  }

  @Nullable
  public abstract DecoderException decode(
      DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean reset);

  /**
   * Runs one decode step on the decode thread. Returns false once released or after storing a
   * decode error, and true after a buffer pair was handled.
   */
  public final boolean decodeLoop() throws InterruptedException {
    DecoderInputBuffer inputBuffer;
    DecoderOutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      // Waiting in a loop rechecks the condition after spurious wakeups; work needs a queued input
      // and a free output together.
      while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      inputBuffer = queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // Read and cleared under the lock, so the reset applies only to the first input decoded
      // after a flush.
      resetDecoder = flushed;
      flushed = false;
    }
    // Flag 4: end of stream.
    if (inputBuffer.isEndOfStream()) {
      outputBuffer.addFlag(4);
    } else {

      outputBuffer.timeUs = inputBuffer.timeUs;
      // Flag 134217728: first sample.
      if (inputBuffer.isFirstSample()) {
        outputBuffer.addFlag(134217728);
      }
      // Input before the output start time is still decoded, but its output is released instead of
      // queued.
      if (!isAtOutputStartTime(inputBuffer.timeUs)) {
        outputBuffer.shouldBeSkipped = true;
      }
      DecoderException exception = null;
      try {
        exception = decode(inputBuffer, outputBuffer, resetDecoder);
      } catch (RuntimeException e) {
        // Runtime errors and OutOfMemoryError become the stored exception, which the next dequeue
        // or queue call throws.
        exception = createUnexpectedException(e);
      } catch (OutOfMemoryError e) {
        exception = createUnexpectedException(e);
      }
      if (exception != null) {
        synchronized (lock) {
          this.exception = exception;
        }
        return false;
      }
    }

    synchronized (lock) {
      // Set again during decoding, so this output belongs to data from before the flush and is
      // dropped.
      if (flushed) {
        outputBuffer.release();
      } else if (outputBuffer.shouldBeSkipped) {
        // Buffer dropped immediately after decoding
        outputBuffer.release();
      } else {
        queuedOutputBuffers.addLast(outputBuffer);
      }
      inputBuffer.clear();
      availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    return true;
  }

  public abstract DecoderInputBuffer createInputBuffer();

  public abstract DecoderOutputBuffer createOutputBuffer();

  public abstract DecoderException createUnexpectedException(Throwable error);
}
