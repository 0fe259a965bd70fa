/*
 * Exposes a default index of 0, assigned in a static block that also touches
 * LibraryDestinationRequest's companion whenever this class initializes.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryDestinationRequest;

public abstract class LibraryDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Loads LibraryDestinationRequest together with this class.
        LibraryDestinationRequest.Companion companion = LibraryDestinationRequest.Companion;
    }
}
