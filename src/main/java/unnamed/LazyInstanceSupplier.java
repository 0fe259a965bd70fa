/*
 * A Guava Supplier whose get() result depends on kind. With kind 0, value is a Class, and every
 * call builds a new RenderersFactory through its public no-argument constructor. With kind 1,
 * value is returned as a RenderersFactory. Any other kind returns value cast to
 * PlaybackDspRenderersFactory.
 */
package unnamed;

import androidx.media3.exoplayer.RenderersFactory;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspRenderersFactory;

public final class LazyInstanceSupplier implements com.google.common.base.Supplier {
    public final int kind;
    public final Object value;

    public LazyInstanceSupplier(int type, Object value2) {
        this.kind = type;
        this.value = value2;
    }

    @Override
    public final Object get() {
        Class factoryClazz;
        switch (this.kind) {
            case 0:
                factoryClazz = (Class) this.value;
                RenderersFactory instance = null;
                try {
                    return (RenderersFactory) factoryClazz.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Reflection failures, such as a missing constructor or a failed
                    // instantiation, are passed to Preconditions2.throwIllegalStateFromCause.
                    Preconditions2.throwIllegalStateFromCause(e);
                    return instance;
                }
            case 1:
                return (RenderersFactory) this.value;
            default:
                return (PlaybackDspRenderersFactory) this.value;
        }
    }
}
