/*
 * Turns a FavoritesState into the genre rows to render, using callbacks handed in at construction.
 * buildGenreRows reads the current genre id and forwards it to genreSetter. It then copies the
 * state's genre list, prepends a synthetic Top 500 row when the id is -1, and logs the counts
 * under RADIO_CONTEXT. Of the stored callbacks, only genreIdGetter, genreSetter and navProvider
 * are called in this code.
 */
package unnamed;

import com.privelor.jukebox.model.Genre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds genre rows for the genre browse screen.
 */
public final class GenreRowsBuilder {
    public String primaryText;
    public String secondaryText;
    public final GenreValueSetter genreSource;
    public final GenreValueSetter topSource;
    public final GenreRowCallback rowProvider;
    public final GenreRowCallback rowFilter;
    public final GenreRowCallback rowSorter;
    public final GenreRowCallback rowMapper;
    public final GenreContextCallback contextSource;
    public final GenreHeaderCallback headerSource;
    public final GenreRowCallback itemProvider;
    public final GenreRowCallback itemFilter;
    public final GenreIdSupplier currentGenreIdGetter;
    public final GenreIdSupplier navigationGetter;
    public final GenreIdSupplier genreIdGetter;
    public final GenreValueSetter genreSetter;
    public final GenreRowSupplier rowSource;
    public final GenreNavSupplier nameProvider;
    public final GenreNavSupplier navProvider;
    public final GenreValueProvider countProvider;
    public final GenreValueProvider labelProvider;
    public final GenreValueProvider parentProvider;
    public final GenreFlagProvider childProvider;
    public final GenreFlagProvider flagProvider;

    public GenreRowsBuilder(GenreValueSetter genreSource, GenreValueSetter topSource,
                             GenreRowCallback rowProvider, GenreRowCallback rowFilter,
                             GenreRowCallback rowSorter, GenreRowCallback rowMapper,
                             GenreContextCallback contextSource, GenreHeaderCallback headerSource,
                             GenreRowCallback itemProvider, GenreRowCallback itemFilter,
                             GenreIdSupplier currentGenreIdGetter, GenreIdSupplier navigationGetter,
                             GenreIdSupplier genreIdGetter, GenreValueSetter genreSetter,
                             GenreExtraDependency extra1, GenreRowSupplier rowSource,
                             GenreNavSupplier nameProvider, GenreNavSupplier navProvider,
                             GenreValueProvider countProvider, GenreValueProvider labelProvider,
                             GenreValueProvider parentProvider, GenreFlagProvider childProvider,
                             GenreFlagProvider flagProvider, GenreFlagProvider extra2) {
        this.genreSource = genreSource;
        this.topSource = topSource;
        this.rowProvider = rowProvider;
        this.rowFilter = rowFilter;
        this.rowSorter = rowSorter;
        this.rowMapper = rowMapper;
        this.contextSource = contextSource;
        this.headerSource = headerSource;
        this.itemProvider = itemProvider;
        this.itemFilter = itemFilter;
        this.currentGenreIdGetter = currentGenreIdGetter;
        this.navigationGetter = navigationGetter;
        this.genreIdGetter = genreIdGetter;
        this.genreSetter = genreSetter;
        this.rowSource = rowSource;
        this.nameProvider = nameProvider;
        this.navProvider = navProvider;
        this.countProvider = countProvider;
        this.labelProvider = labelProvider;
        this.parentProvider = parentProvider;
        this.childProvider = childProvider;
        this.flagProvider = flagProvider;
    }

    /**
     * Returns a new list and leaves the state's own list unmodified. For example, 12 base rows
     * with id -1 give 13 rows. The first of them has genre id "-99", parent "-100", no children
     * and an empty count.
     */
    public final ArrayList buildGenreRows(FavoritesState state) {
        List<Genre> baseRows = state.genreRows;
        GenreIdSupplier genreIdGetter = this.genreIdGetter;
        // The id is read and pushed to genreSetter before any row is built. genreIdGetter is
        // called again for the -1 test and again for the log, each as a separate call.
        Object currentGenreId = genreIdGetter.invoke();
        GenreValueSetter genreSetter = this.genreSetter;
        genreSetter.invoke(currentGenreId);
        ArrayList renderedRows = new ArrayList(baseRows);
        // The cast requires genreIdGetter to return a Number; any other type throws
        // ClassCastException here.
        if (((Number) genreIdGetter.invoke()).intValue() == -1) {
            Genre topGenre = new Genre();
            topGenre.setGenreId(String.valueOf(-99));
            topGenre.setName("Top 500");
            topGenre.setParentid(String.valueOf(-100));
            topGenre.setHaschildren(false);
            topGenre.setCount("");
            // Adding at index 0 puts the synthetic row ahead of every base row.
            renderedRows.addAll(0, (Collection) RadioUtils.singletonList(topGenre));
        }
        Object genreId = genreIdGetter.invoke();
        Object nav = this.navProvider.invoke();
        boolean synthetic = false;
        int baseUiRows = baseRows.size();
        // baseUiRows is the count before the prepend and the rendered count is passed separately.
        // The two differ by one exactly when the Top 500 row was added.
        Logger2.log(renderedRows.size(), "RADIO_CONTEXT", new StringBuilder("RENDERED_GENRE_ROWS currentGenreId=").append(genreId).append(" nav=").append(nav).append(" synthetic=").append(synthetic).append(" baseUiRows=").append(baseUiRows).append(" renderedRows="));
        return renderedRows;
    }
}
