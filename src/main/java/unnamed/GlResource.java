package unnamed;

import androidx.media3.common.GlObjectsProvider;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.VideoFrameProcessingException;

import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: one GL stage of a frame processor, taking input textures and handing output ones to its sink.
 */
public interface GlResource {
    void queueInputFrame(GlObjectsProvider glContext, GlTextureInfo textureInfo, long presentationTimeUs);

    void releaseOutputFrame(GlTextureInfo outputTexture);

    /** Tells the sink that the current input stream has ended. */
    void stop();

    void setSink(FrameSink sink);

    void setListener(FrameListener listener);

    void setOutputListener(Executor executor, VideoFrameErrorForwarder outputListener);

    void flush();

    void release() throws VideoFrameProcessingException;
}
