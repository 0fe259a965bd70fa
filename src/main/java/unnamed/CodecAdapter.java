/*
 * Declares the codec operations a renderer drives through one adapter: queueing input buffers
 * (plain or with encryption details), dequeueing and rendering or releasing output buffers,
 * reading the output format, switching or detaching the output surface, and passing parameters.
 * CodecAdapterFactory creates adapters from a MediaEngineRequest.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A media codec as the renderers use it: input and output buffers by index, the output format and
 * surface, parameters and the codec's lifecycle.
 */
public interface CodecAdapter {
    void setParameters(Bundle parameters);

    /**
     * cryptoInfo carries the sample's encryption details as a MediaCodec.CryptoInfo, the form the
     * platform codec takes.
     */
    void queueSecureInputBuffer(int index, CodecCryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void releaseOutputBuffer(int index);

    boolean isFormatUnsupported(TaggedWrapper origin);

    MediaFormat getOutputFormat();

    void flush();

    void detachOutputSurface();

    void renderOutputBuffer(int index, long renderTimestampNs);

    int dequeueInputBuffer();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void setVideoScalingMode(int scalingMode);

    void runTask(CallableRunnable task);

    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    ByteBuffer getOutputBuffer(int index);

    void subscribeToVendorParameters(ArrayList names);

    /**
     * CodecListenerBridge is a platform frame-rendered listener that passes each callback on to
     * such a FrameRenderListener, naming the adapter.
     */
    void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler);

    void unsubscribeFromVendorParameters(ArrayList names);

    void release();
}
