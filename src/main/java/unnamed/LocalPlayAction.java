package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.LegacyPlaybackModelMapper;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackStartRequest;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.List;

import kotlin.Unit;

/**
 * Plays a local song list from Android Auto, starting at the chosen song, once the local playback
 * client is there (AndroidAutoMediaService.runWithLocalClient). The session then mirrors the
 * local queue.
 */
public final class LocalPlayAction implements OneArgFunction {
    public final AndroidAutoMediaService service;
    public final List songs;
    public final int index;
    public final Song2 song;

    public LocalPlayAction(AndroidAutoMediaService service, List songs, int index, Song2 song) {
        this.service = service;
        this.songs = songs;
        this.index = index;
        this.song = song;
    }

    @Override
    public Object invoke(Object snapshot) {
        AppLog.d("AndroidAutoMedia", "Android Auto play local index=" + index + " title=" + song.title);
        service.playbackMode = PlaybackMode.LOCAL;
        service.localPlaybackClient.play(new LocalPlaybackStartRequest(LegacyPlaybackModelMapper.fromSongs(songs), index, false));
        return Unit.INSTANCE;
    }
}
