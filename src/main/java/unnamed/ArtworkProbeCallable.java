/*
 * Runs one artwork lookup when an executor calls it: kind 0 returns source.getFolderImages(), and
 * any other kind returns ArtworkRemoteSourceProbe.hitRemoteSources(source). Both fields are set at
 * construction, so each instance always performs the same lookup.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkRemoteSourceProbe;

import java.util.concurrent.Callable;

public final class ArtworkProbeCallable implements Callable {

    public final int kind;

    public final ArtworkRequest source;

    public ArtworkProbeCallable(int kind, ArtworkRequest source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return source.getFolderImages();
            default:
                return ArtworkRemoteSourceProbe.hitRemoteSources(source);
        }
    }
}
