package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

/**
 * The running radio service's state as the station lists show it: bound or not, its active
 * station, and whether that station plays, loads or is paused.
 */
public final class RadioServiceState {

    private RadioServiceState() {
    }

    /** Whether a radio service is running. */
    public static boolean isBound() {
        return RadioPlaybackService2.activeService != null;
    }

    public static boolean isPlaying() {
        return RadioPlaybackService2.activeService != null && RadioPlaybackService2.activeService.isPlaying();
    }

    public static boolean isPlayingOrBuffering() {
        return RadioPlaybackUtils.isPlayingOrBuffering();
    }

    /** The service's station while it is not playing: loading or paused. */
    public static boolean isLoadingOrPaused() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null && service.mStation != null && !service.isPlaying();
    }

    /** The id of the service's station, or null without a service or station. */
    public static String getActiveStationId() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        Station station = service != null ? service.mStation : null;
        return station != null ? station.getStationIdProperty() : null;
    }

    /** Whether the service is playing this station. */
    public static boolean isStationPlaying(Station station) {
        String activeId = getActiveStationId();
        return isPlaying() && activeId != null && activeId.equals(station.getStationIdProperty());
    }
}
