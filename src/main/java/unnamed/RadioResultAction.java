package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback of the radio genre screen; id picks which. Id 1 opens one playlist (its
 * id and title) in the playlist library, the way the playlists section does.
 */
public final class RadioResultAction implements Function2 {
    public final RadioGenreFragment fragment;
    public final int id;

    public RadioResultAction(RadioGenreFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (id) {
            case 1:
                fragment.refreshBinder.playlistsAction.invoke(first, second, Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
