package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's zero-argument providers; $id picks which. Holder ids return
 * the fragment itself, whose fields the binders read through {@link #fragment}. Any other id does
 * nothing and returns Unit.
 */
public final class Getter implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public Getter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 3:
            case 7:
            case 10:
                return fragment;
            case 0:
                return fragment.genreAdapter != null ? fragment.genreAdapter.getItemCount() : 0;
            case 1:
                return fragment.favoritesItems.size();
            case 2:
                return fragment.tabRowBinder.fetching;
            case 4:
                // The view exists from onCreateView until onDestroyView.
                return fragment.getView() != null;
            case 5:
                // Without a view model the local stack is the only navigation there is.
                return fragment.genreViewModel == null;
            case 6:
                return PlaybackUiHelper.getSurfaceTextColor(fragment.requireContext());
            case 8:
                // The view model's current state, or null before onCreate made the view model.
                return fragment.genreViewModel != null ? fragment.genreViewModel.getUiState() : null;
            case 18:
                fragment.clearLeaf();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
