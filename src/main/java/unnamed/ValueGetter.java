package unnamed;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's zero-argument providers; $id picks which. Holder ids return
 * the fragment itself, whose fields the binders read through {@link #fragment}. Any other id does
 * nothing and returns Unit.
 */
public final class ValueGetter implements ZeroArgAction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ValueGetter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 8:
            case 9:
            case 11:
            case 22:
            case 24:
            case 25:
            case 27:
                return fragment;
            case 7:
            case 28:
                // The view exists from onCreateView until onDestroyView.
                return fragment.getView() != null;
            case 10:
                // The view model's current state, or null before onCreate made the view model.
                return fragment.genreViewModel != null ? fragment.genreViewModel.getUiState() : null;
            case 13:
                // A child fragment in genreContentContainer counts as an open leaf.
                return fragment.getChildFragmentManager().findFragmentById(R.id.genreContentContainer) != null;
            case 14:
                return fragment.tabRowBinder.fetching;
            case 15:
                return fragment.topItems.size();
            case 16:
                // The favourite stations (the state's featured rows).
                return fragment.featuredItems.size();
            case 17:
                // The recently played stations (the state's related rows), counted by the empty state.
                return fragment.relatedItems.size();
            case 18:
                return fragment.genreItems.size();
            case 20:
                return fragment.genreAdapter != null ? fragment.genreAdapter.getItemCount() : 0;
            case 21:
                // Set by the caller through the hide_recently_played argument; false when there are none.
                return fragment.getArguments() != null && fragment.getArguments().getBoolean("hide_recently_played", false);
            case 26:
                // The list or the leaf changed visibility, so the empty message is worked out again.
                fragment.updateEmptyState();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
