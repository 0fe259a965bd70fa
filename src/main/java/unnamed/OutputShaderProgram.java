package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: picks which input feeds the GL stages; this stand-in samples no input itself, so it holds nothing to release.
 */
public final class OutputShaderProgram {
    public final ColorProfile outputColorInfo;
    public final ErrorCallback errorListener;

    public OutputShaderProgram(Context context, ColorProfile outputColorInfo, GlContextHolder glContext, TaskExecutor taskExecutor, Executor errorExecutor, VideoFrameErrorForwarder errorListener, boolean enableColorTransfers, boolean repeatLastFrame, boolean adjustTransformationMatrix) {
        this.outputColorInfo = outputColorInfo;
        this.errorListener = errorListener;
    }

    /** Releases the inputs' GL stages: there are none in this stand-in. */
    public void flush() {
    }
}
