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
                return fragment.featuredItems.size();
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
            case 11:
                return fragment.isAdded();
            case 12:
                return fragment.isDetached();
            case 13:
                // A parent whose state is saved can't take a back stack change.
                return fragment.getParentFragmentManager().isStateSaved();
            case 14:
                return fragment.getChildFragmentManager();
            case 15:
                // A child fragment in genreContentContainer counts as an open leaf.
                return fragment.getChildFragmentManager().findFragmentById(R.id.genreContentContainer) != null;
            case 16:
            case 21:
                return fragment.navigationStack.size();
            case 17:
            case 20:
                return fragment;
            case 18:
            case 19:
            case 22:
            case 26:
                fragment.clearLeaf();
                return Unit.INSTANCE;
            case 27:
                // The path was set (clickBinder): the breadcrumb shows it.
                fragment.updateBreadcrumb();
                return Unit.INSTANCE;
            case 23:
                fragment.loadGenres();
                fragment.updateBreadcrumb();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
