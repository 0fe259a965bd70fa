package unnamed;

import android.media.MediaCodec;

/**
 * Passes the platform codec's rendered-frame callbacks on to a FrameRenderListener, naming the
 * adapter the codec belongs to. kind tells which callback it bridges (1: rendered frames).
 */
public final class CodecListenerBridge implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final FrameRenderListener listener;
    public final int kind;

    public CodecListenerBridge(CodecAdapter adapter, FrameRenderListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
