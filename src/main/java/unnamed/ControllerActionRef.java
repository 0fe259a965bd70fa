package unnamed;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryFragmentProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LocalMusicDetailNavigator;

/**
 * What the library's local music coordinator asks of its LibraryController, by kind: the active
 * root fragment (0), the local music root fragment (1), or opening a local music destination on
 * the navigation stack (2).
 */
public final class ControllerActionRef implements LibraryFragmentProvider, LocalMusicDetailNavigator {
    public final LibraryController controller;
    public final int kind;

    public ControllerActionRef(LibraryController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Fragment get() {
        return this.kind == 0 ? this.controller.activeRootFragment() : this.controller.resolveLocalFragment();
    }

    @Override
    public void open(BrowseTarget destination, String searchQuery) {
        this.controller.pushLocalMusicDestination(destination, searchQuery);
    }
}
