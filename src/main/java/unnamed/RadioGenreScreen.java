package unnamed;

import java.util.Map;

/**
 * The radio genre screen as its genre results reach it (FlowDispatcher kind 7).
 */
public interface RadioGenreScreen {
    GenreResultHandler getGenreResultHandler();

    /** Genre row counts by genre id. */
    Map getGenreRowCounts();

    /** The view model that keeps the favourite genres; null before it is made. */
    RadioGenreViewModel getFavoritesModel();

    GenreRowsAdapter getGenreAdapter();

    GenreChips getChips();

    Object getSelectedGenre();
}
