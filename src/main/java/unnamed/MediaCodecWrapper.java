/*
 * Adapts a platform MediaCodec to the CodecAdapter interface, mostly by forwarding each call
 * straight to the codec. Tasks passed to runTask run at once on the caller's thread. Input buffers
 * are always queued at offset 0, and dequeue calls use a zero timeout, so they return at once
 * instead of blocking. On SDK levels from VANILLA_ICE_CREAM (35) up, an optional lifecycle
 * listener is told when the codec is wrapped and just before it is released.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecWrapper implements CodecAdapter {
  /**
   * The wrapped codec; release() releases it, so the wrapper must not be used after that.
   */
  public final MediaCodec codec;
  public final CodecLifecycleListener codecListener;

  public MediaCodecWrapper(
      MediaCodec codec,
      CodecLifecycleListener codecListener
  ) {
    this.codec = codec;
    this.codecListener = codecListener;
    // The listener is told only on SDK 35 and above, and only when one was supplied; a null
    // listener is allowed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && codecListener != null)
    {
      codecListener.onCodecAttached(codec);
    }
  }

  @Override
  public void setParameters(Bundle parameters) { codec.setParameters(parameters); }

  @Override
  public void queueSecureInputBuffer(int index, CodecCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
    // The platform call takes an offset, which is fixed at 0 here; only the platform crypto object
    // inside CodecCryptoInfo is passed on.
    codec.queueSecureInputBuffer(index, 0, cryptoInfo.cryptoInfo, presentationTimeUs, flags);
  }

  @Override
  public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  @Override
  public void releaseOutputBuffer(int index) { codec.releaseOutputBuffer(index, false); }

  @Override
  public boolean isFormatUnsupported(TaggedWrapper origin) {return false;}

  @Override
  public MediaFormat getOutputFormat() {
    return codec.getOutputFormat();
  }

  @Override
  public void flush() {codec.flush();}

  @Override
  public void detachOutputSurface() {codec.detachOutputSurface(); }

  @Override
  public void renderOutputBuffer(int index, long renderTimestampNs) { codec.releaseOutputBuffer(index, renderTimestampNs); }

  @Override
  public int dequeueInputBuffer() { return codec.dequeueInputBuffer(0L);}

  @Override
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    int bufferMode;
    // -3 signals that the output buffers changed; keep polling past it.
    do{
      // Other negative codes, such as -2 for an output format change, are returned to the caller;
      // only -3 is swallowed.
      bufferMode = codec.dequeueOutputBuffer(bufferInfo, 0L);
    }
    while(bufferMode == -3);
    return bufferMode;
  }

  @Override
  public void setVideoScalingMode(int scalingMode) {
    codec.setVideoScalingMode(scalingMode);
  }

  @Override
  public void runTask(CallableRunnable task)
      {task.run();}

  @Override
  public ByteBuffer getInputBuffer(int index) {return codec.getInputBuffer(index);}

  @Override
  public void setOutputSurface(Surface surface) { codec.setOutputSurface(surface); }

  @Override
  public ByteBuffer getOutputBuffer(int index) {return codec.getOutputBuffer(index);}

  @Override
  public void subscribeToVendorParameters(ArrayList names) { codec.subscribeToVendorParameters(names); }

  @Override
  public void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
    // The platform listener is a bridge that holds this wrapper and the caller's listener, so
    // callbacks reach the caller through it.
    CodecListenerBridge bridge = new CodecListenerBridge(this, listener, 1);
    codec.setOnFrameRenderedListener(bridge, handler);
  }

  @Override
  public void unsubscribeFromVendorParameters(ArrayList names) {codec.unsubscribeFromVendorParameters(names);}

  @Override
  public void release() {
    CodecLifecycleListener listener = this.codecListener;
    MediaCodec mediaCodec = this.codec;
    int sdkInt;
    try {
      sdkInt = Build.VERSION.SDK_INT;
      // stop() is called before release only on SDK 30, 31 and 32; other levels go straight to
      // release.
      if (sdkInt >= 30 && sdkInt < 33) {
        mediaCodec.stop();
      }
    } catch (Throwable e) {
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) && (listener != null)) {
        listener.onCodecReleased(mediaCodec);
      }
      mediaCodec.release();
      throw e;
    }
    // 35 is the same level as VANILLA_ICE_CREAM, so this matches the check made when the codec was
    // wrapped.
    if ((sdkInt >= 35) && (listener != null)) {
      listener.onCodecReleased(mediaCodec);
    }
    mediaCodec.release();
  }
}
