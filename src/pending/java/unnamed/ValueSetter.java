package unnamed;

import android.view.View;

import kotlin.Unit;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One class serves the genre screen's one-argument setters; $id picks which. Any other id does
 * nothing and returns Unit.
 */
public final class ValueSetter implements OneArgFunction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ValueSetter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            case 23: {
                // Looks up the views of genre_list that the screen keeps.
                View view = (View) value;
                fragment.swipeRefreshLayout = view.findViewById(R.id.radioSwipeRefresh);
                fragment.breadcrumbTitleView = view.findViewById(R.id.breadcrumbText);
                fragment.emptyView = view.findViewById(R.id.radio_empty_state);
                fragment.chipRecyclerView = view.findViewById(R.id.favoriteGenreChipsRecycler);
                fragment.favoritesSectionTitle = view.findViewById(R.id.yourLibraryTitle);
                fragment.favoritesRecyclerView = view.findViewById(R.id.yourLibraryRecycler);
                fragment.topSectionTitle = view.findViewById(R.id.topStationsTitle);
                fragment.topRecyclerView = view.findViewById(R.id.topStationsRecycler);
                fragment.genresSectionTitle = view.findViewById(R.id.genresTitle);
                fragment.genresSectionContainer = view.findViewById(R.id.genreSectionBody);
                fragment.genreRecyclerView = view.findViewById(R.id.list_genres);
                fragment.leafContainer = view.findViewById(R.id.genreContentContainer);
                return Unit.INSTANCE;
            }
            case 25: {
                // 0 is View.VISIBLE and 8 View.GONE.
                View genreList = fragment.genreRecyclerView;
                if (genreList != null) {
                    genreList.setVisibility((Boolean) value ? 0 : 8);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
