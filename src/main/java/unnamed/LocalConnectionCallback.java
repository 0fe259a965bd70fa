package unnamed;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionListener;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.ArrayList;

/**
 * Hears the Android Auto service's binding to local playback. Once connected, the commands that
 * runWithLocalClient queued run in order with the client's snapshot; a lost connection forgets
 * the binding so the next command binds again.
 */
public final class LocalConnectionCallback implements LocalPlaybackConnectionListener {
    public final AndroidAutoMediaService service;

    public LocalConnectionCallback(AndroidAutoMediaService service) {
        this.service = service;
    }

    @Override
    public void onLocalPlaybackConnected() {
        AndroidAutoMediaService service = this.service;
        ArrayList commands = new ArrayList(service.pendingLocalCommands);
        service.pendingLocalCommands.clear();
        for (Object command : commands) {
            ((OneArgFunction) command).invoke(service.localPlaybackClient.snapshot());
        }
    }

    @Override
    public void onLocalPlaybackDisconnected() {
        service.localConnectionHandle = null;
    }
}
