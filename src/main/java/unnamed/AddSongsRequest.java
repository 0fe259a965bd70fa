package unnamed;

import java.util.ArrayList;

/**
 * Adds members (LocalPlaylistMemberInput values) at the end of a local playlist; built by
 * PlaybackUtils.reduceQueueState, run by MultiCaseFunction case 14.
 */
public class AddSongsRequest {
    public ArrayList members;

    public long playlistId;

    public AddSongsRequest(long playlistId, ArrayList members) {
        this.playlistId = playlistId;
        this.members = members;
    }
}
