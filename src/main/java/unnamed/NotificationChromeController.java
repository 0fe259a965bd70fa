package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.jvm.functions.Function0;

/**
 * What the radio notification's frame shows besides the track: whether the content is a podcast,
 * whether the notification stays ongoing, and whether it is kept after playback stops.
 */
public final class NotificationChromeController {
    public final RadioPlaybackService2 service;
    public final PlaybackRuntimeState playbackStatus;
    public final CachedStrings stationInfo;
    public final Function0 podcast;
    public final Function0 ongoing;
    public final Function0 keepAlive;

    public NotificationChromeController(RadioPlaybackService2 service, PlaybackRuntimeState playbackStatus, CachedStrings stationInfo,
            Function0 podcast, Function0 ongoing, Function0 keepAlive) {
        this.service = service;
        this.playbackStatus = playbackStatus;
        this.stationInfo = stationInfo;
        this.podcast = podcast;
        this.ongoing = ongoing;
        this.keepAlive = keepAlive;
    }

    public final boolean isPodcast() {
        return (Boolean) this.podcast.invoke();
    }

    public final boolean isOngoing() {
        return (Boolean) this.ongoing.invoke();
    }

    public final boolean isKeepAlive() {
        return (Boolean) this.keepAlive.invoke();
    }
}
