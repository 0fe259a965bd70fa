package unnamed;

import java.util.ArrayList;

/**
 * The values of AddSongsRequest that MultiCaseFunction and PlaybackUtils read.
 */
public class AddSongsRequest {
    public ArrayList members;

    public long playlistId;
}
