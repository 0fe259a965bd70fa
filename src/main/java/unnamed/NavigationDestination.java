package unnamed;

import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination;

/**
 * A screen pushed with its fragment made up front, so the caller can set its transitions before
 * the push. Kind 5, the one the mini player opens, is the local now-playing screen.
 */
public final class NavigationDestination implements StackDestination {
    public final int kind;
    public final Fragment fragment;

    public NavigationDestination(int kind) {
        this.kind = kind;
        this.fragment = PlayerFragment.newInstance();
    }

    @Override
    public Fragment createFragment() {
        return fragment;
    }

    @Override
    public String getTag() {
        return "PlayerFragment";
    }
}
