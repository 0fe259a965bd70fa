/*
 * Captures everything needed to build the video frame pipeline at construction, then assembles it
 * in call(). HDR input (per ColorProfile.isHdr) selects an RGBA 1010102 EGL config, and any other
 * input selects RGBA 8888. The context and surface that come out of the version fallback feed
 * FrameRenderer. OutputShaderProgram receives a colour profile that, for HDR input, is a copy with
 * the transfer set to 1 and the HDR static info dropped; for SDR input it receives the input
 * profile unchanged. The returned Object is the FrameProcessorImpl, which shares glUtil,
 * glSupport, executor and listener with both the renderer and the shader program.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Pair;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.GlUtil.GlException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Builds a FrameProcessorImpl on whatever thread runs call(), creating its EGL context and surface
 * first. Both GlException and VideoFrameProcessingException propagate to the caller.
 */
public final class VideoProcessorCallable implements Callable {
    public final ProcessorConfig config;
    public final Context context;
    public final VersionCompat owner;
    public final ColorProfile colorInfo;
    public final boolean useHdr;
    public final TaskExecutor glSupport;
    public final Executor executor;
    public final MultiRoleAdapter listener;
    public final GlContextHolder glUtil;
    public final boolean debugMode;

    public VideoProcessorCallable(ProcessorConfig config, Context context, VersionCompat owner, ColorProfile colorInfo, boolean useHdr, TaskExecutor glSupport, Executor executor, MultiRoleAdapter multiRoleAdapter, GlContextHolder glContextHolder, boolean debugMode) {
        this.config = config;
        this.context = context;
        this.owner = owner;
        this.colorInfo = colorInfo;
        this.useHdr = useHdr;
        this.glSupport = glSupport;
        this.executor = executor;
        this.listener = multiRoleAdapter;
        this.glUtil = glContextHolder;
        this.debugMode = debugMode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws VideoFrameProcessingException, GlException {
        EGLContext eGLContext;
        Pair pair;
        GlContextHolder glContextHolder = this.glUtil;
        ProcessorConfig processorConfig = this.config;
        // mode goes only to FrameRenderer, while the three flags go only to OutputShaderProgram.
        int mode = processorConfig.mode;
        boolean flagA = processorConfig.flagA;
        boolean flagE = processorConfig.flagE;
        boolean flagF = processorConfig.flagF;
        int defaultFlags = FrameProcessorImpl.DEFAULT_FLAGS;
        // The same display is used to create the context and surface and is then passed to both
        // the renderer and the processor.
        EGLDisplay defaultDisplay = Delays.getDefaultEglDisplay();
        ColorProfile colorInfo = this.colorInfo;
        boolean isHdr = ColorProfile.isHdr(colorInfo);
        // The HDR decision is made once here, from the input colour info, and drives both the EGL
        // config and the intermediate colour profile below.
        int[] configAttributes = isHdr ? GlUtil.EGL_CONFIG_ATTRIBUTES_RGBA_1010102 : GlUtil.EGL_CONFIG_ATTRIBUTES_RGBA_8888;
        try {
            // Tries an OpenGL ES 3 context first. If the context or its surface throws
            // GlException, the catch retries at version 2, and a failure there propagates
            // out of call().
            EGLContext createContext = glContextHolder.createContext(defaultDisplay, 3, configAttributes);
            pair = Pair.create(createContext, glContextHolder.createSurface(createContext, defaultDisplay));
        } catch (GlException unused) {
            // Fall back to an OpenGL ES 2 context
            eGLContext = glContextHolder.createContext(defaultDisplay, 2, configAttributes);
            pair = Pair.create(eGLContext, glContextHolder.createSurface(eGLContext, defaultDisplay));
        }
        // The builder is a copy, so setting its transfer and static info leaves colorInfo
        // untouched. colorInfo is still passed unchanged to FrameRenderer and FrameProcessorImpl.
        ColorInfoBuilder buildUpon = colorInfo.toBuilder();
        buildUpon.colorTransfer = 1;
        buildUpon.hdrStaticInfo = null;
        int colorSpace = buildUpon.colorSpace;
        int colorRange = buildUpon.colorRange;
        int colorTransfer = buildUpon.colorTransfer;
        byte[] hdrStaticInfo = (byte[]) buildUpon.hdrStaticInfo;
        int lumaBitdepth = buildUpon.lumaBitdepth;
        int chromaBitdepth = buildUpon.chromaBitdepth;
        // The profile is built by hand from the builder's fields. If ColorInfoBuilder gains a
        // field, it must be added here too, or it will be lost.
        ColorProfile linearColorInfo = new ColorProfile(colorSpace, colorRange, colorTransfer, lumaBitdepth, chromaBitdepth, hdrStaticInfo);
        // For SDR input the shader program receives the original profile, so linearColorInfo is
        // unused in that case.
        ColorProfile intermediateColorInfo = isHdr ? linearColorInfo : colorInfo;
        VideoFrameErrorForwarder videoFrameErrorForwarder = new VideoFrameErrorForwarder(this.listener, 0);
        Context context = this.context;
        OutputShaderProgram outputShaderProgram = new OutputShaderProgram(context, intermediateColorInfo, glContextHolder, this.glSupport, this.executor, videoFrameErrorForwarder, flagA, flagE, flagF);
        // pair.first and pair.second come from whichever context version succeeded, 3 or 2, so the
        // renderer never sees which one was used.
        EGLContext eGLContext2 = (EGLContext) pair.first;
        EGLSurface eGLSurface = (EGLSurface) pair.second;
        VersionCompat versionCompat = this.owner;
        // FrameRenderer receives the original colorInfo and useHdr, not the intermediate profile;
        // the null arguments to the renderer and the processor are passed as they stand.
        return new FrameProcessorImpl(context, glContextHolder, this.debugMode, defaultDisplay, outputShaderProgram, this.glSupport, this.listener, this.executor, new FrameRenderer(context, defaultDisplay, eGLContext2, eGLSurface, colorInfo, this.glSupport, this.executor, this.listener, null, mode, this.useHdr), this.useHdr, colorInfo, versionCompat, null);
    }
}
