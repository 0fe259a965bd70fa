package unnamed;

import android.content.Context;
import android.opengl.EGLDisplay;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: a frame processor whose GL stages hand frames on unchanged; it holds its stages and releases them.
 */
public final class FrameProcessorImpl implements VideoFrameProcessorProduct {
    public static final int DEFAULT_FLAGS = 0;
    /** Processors made so far. */
    public static int counter;

    public final Context context;
    public final GlContextHolder glContext;
    public final EGLDisplay display;
    public final OutputShaderProgram glState;
    public final TaskExecutor executor;
    public final ErrorCallback listener;
    public final FrameRenderer renderer;
    /** The GL stages between the input and the renderer. */
    public final ArrayList resources = new ArrayList();
    /** Whether releasing also releases the display's GL objects. */
    public final boolean releaseGl = true;

    public FrameProcessorImpl(Context context, GlContextHolder glContext, boolean debugMode, EGLDisplay display, OutputShaderProgram glState, TaskExecutor executor, MultiRoleAdapter listener, Executor listenerExecutor, FrameRenderer renderer, boolean renderFramesAutomatically, ColorProfile outputColorInfo, VersionCompat debugViewProvider, Object textureOutputListener) {
        this.context = context;
        this.glContext = glContext;
        this.display = display;
        this.glState = glState;
        this.executor = executor;
        this.listener = new VideoFrameErrorForwarder(listener, 0);
        this.renderer = renderer;
        counter++;
    }

    /** Releases the GL stages and the display on the processing thread, then stops that thread. */
    public void releaseAll() {
        executor.submit(new GlResourceReleaser(this, 2)::run, false);
        executor.shutdown();
    }
}
