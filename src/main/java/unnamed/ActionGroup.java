package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Callbacks of the genre screen around its leaf container: the host fragment, the genre list, the
 * leaf container and what runs after their visibility changed, with a logger. The load and
 * empty-view binders hold their own callbacks in the same four places.
 */
public final class ActionGroup extends ListenerBundle {
    public final Object hostSource;
    public final Object genreListSource;
    public final Object leafContainerSource;
    public final Object onVisibilityChanged;
    public final Object logger;
    public final int kind;

    public ActionGroup(Object hostSource, Object genreListSource, Object leafContainerSource, Object onVisibilityChanged,
            Object logger, int kind) {
        this.hostSource = hostSource;
        this.genreListSource = genreListSource;
        this.leafContainerSource = leafContainerSource;
        this.onVisibilityChanged = onVisibilityChanged;
        this.logger = logger;
        this.kind = kind;
    }

    /** A child fragment in genreContentContainer counts as an open leaf. */
    public final boolean isLeafVisible() {
        RadioGenreFragment host = ((ValueGetter) hostSource).fragment;
        return host.getChildFragmentManager().findFragmentById(R.id.genreContentContainer) != null;
    }

    /** Removes the open leaf and shows the genre list again. */
    public final Object clear() {
        ((ValueGetter) hostSource).fragment.clearLeaf();
        return Unit.INSTANCE;
    }
}
