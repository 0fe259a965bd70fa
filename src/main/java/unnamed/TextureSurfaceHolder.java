package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The surface a texture view renders video into, and the listeners told when it changes.
 */
public final class TextureSurfaceHolder {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
