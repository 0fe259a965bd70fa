package unnamed;

import unnamed.PlaylistSource;

/**
 * The values of PersonalSourceSelected that PlayerReducer reads.
 */
public class PersonalSourceSelected {
    public Long playlistId;

    public PlaylistSource source;
}
