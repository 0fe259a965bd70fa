package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.widget.TextView;

import androidx.media3.common.util.GlUtil;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * A small holder that several classes share, each using its own fields: the two views of a list
 * header, the executor and item callback of a list differ, a properties map with its snapshot
 * (kind 15), an event dispatcher's handler and listener, a seek table's values, a player handle, a
 * loader's cache; and it makes the OpenGL contexts and surfaces of a frame processor.
 */
public final class GlContextHolder {
    public final int kind;
    public Object headerView;
    public Object labelView;
    public Object backgroundExecutor;
    public Object diffCallback;
    public Object handler;
    public Object listener;
    public Object values;
    public Object snapshot;
    public Object handle;
    public Object cache;

    public GlContextHolder(int kind) {
        this.kind = kind;
        if (kind == 15) {
            this.values = new HashMap();
        }
    }

    /** A list header's title and label views. */
    public GlContextHolder(TextView headerView, TextView labelView) {
        this.kind = 0;
        this.headerView = headerView;
        this.labelView = labelView;
    }

    /** A list differ's settings: where diffs run, and how items compare. */
    public GlContextHolder(Executor backgroundExecutor, Object diffCallback) {
        this.kind = 1;
        this.backgroundExecutor = backgroundExecutor;
        this.diffCallback = diffCallback;
    }

    /** An OpenGL ES context of the given version on display, sharing no other context. */
    public EGLContext createContext(EGLDisplay display, int openGlVersion, int[] configAttributes) throws GlUtil.GlException {
        return GlUtil.createEglContext(EGL14.EGL_NO_CONTEXT, display, openGlVersion, configAttributes);
    }

    /** A placeholder surface for context, made current. */
    public EGLSurface createSurface(EGLContext context, EGLDisplay display) throws GlUtil.GlException {
        return GlUtil.createFocusedPlaceholderEglSurface(context, display);
    }

    /** Destroys the context that is current on display. */
    public void releaseDisplay(EGLDisplay display) throws GlUtil.GlException {
        GlUtil.destroyEglContext(display, EGL14.eglGetCurrentContext());
    }
}
