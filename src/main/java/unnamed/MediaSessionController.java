package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The radio service's media sessions (the media3 session for controllers and a compat session for
 * older clients) and the transport actions they trigger.
 */
public final class MediaSessionController {
    public final RadioPlaybackService2 context;
    public final PlaybackRuntimeState playbackRuntimeState;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onNext;
    public final Function0 onPrevious;
    /** Seeks the current stream to a position in milliseconds (a Long). */
    public final Function1 onSeek;
    public final Function0 favoriteState;
    public final Function0 positionProvider;
    public MediaSession session;
    public MediaSessionCompat compatSession;

    public MediaSessionController(RadioPlaybackService2 context, PlaybackRuntimeState playbackRuntimeState, Function0 onPlay,
            Function0 onPause, Function0 onNext, Function0 onPrevious, Function1 onSeek, Function0 favoriteState,
            Function0 positionProvider) {
        this.context = context;
        this.playbackRuntimeState = playbackRuntimeState;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSeek = onSeek;
        this.favoriteState = favoriteState;
        this.positionProvider = positionProvider;
    }

    /** Live streams are not seekable; podcast episodes and recordings with a known length are. */
    public final boolean isSeekable() {
        ExoPlayer player = RadioPlaybackService2.getPlayer(this.context);
        return player != null && player.isCurrentMediaItemSeekable() && !player.isCurrentMediaItemLive()
                && player.getDuration() > 0L;
    }

    public final long currentPositionMs() {
        Object position = this.positionProvider.invoke();
        return position instanceof Number ? ((Number) position).longValue() : 0L;
    }
}
