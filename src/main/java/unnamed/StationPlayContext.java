package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * Where a station row of the radio genre screen was tapped (the bundle of its fetchBinder): the
 * tab it shows (sourceModeProvider: 2 the top list, 1 the favourites, 0 the genres), its top,
 * featured and related rows, and the genre navigation, from which the playback request takes its
 * source type, genre and sub-genre.
 */
public final class StationPlayContext {
    public final IntProvider sourceModeProvider;
    public final FragmentPropertyGetter topItemsSource;
    public final FragmentPropertyGetter featuredSource;
    public final FragmentPropertyGetter relatedSource;
    public final FragmentPropertyGetter navigationSource;
    public final FragmentPropertyGetter genreIdSource;

    public StationPlayContext(IntProvider sourceModeProvider, FragmentPropertyGetter topItemsSource,
            FragmentPropertyGetter featuredSource, FragmentPropertyGetter relatedSource,
            FragmentPropertyGetter navigationSource, FragmentPropertyGetter genreIdSource) {
        this.sourceModeProvider = sourceModeProvider;
        this.topItemsSource = topItemsSource;
        this.featuredSource = featuredSource;
        this.relatedSource = relatedSource;
        this.navigationSource = navigationSource;
        this.genreIdSource = genreIdSource;
    }

    /** The screen the tap came from, as telemetry names it. */
    public final String currentScreen() {
        return navigationSource.fragment.screenName();
    }

    /** The source type the playback service and the mini player's route take. */
    public final String sourceTypeFor(Station station) {
        if ("podcast".equalsIgnoreCase(station.getMt())) {
            return "podcast";
        }
        if (AudiobookRepository.isAudiobook(station)) {
            return "audiobook";
        }
        switch (((Number) sourceModeProvider.invoke()).intValue()) {
            case 2:
                return "top500";
            case 1:
                return "favorites";
            default:
                return "genre";
        }
    }

    /** The genre under the top level of the navigation, "" at the top. */
    public final String currentGenreId() {
        ArrayList stack = (ArrayList) navigationSource.invoke();
        if (stack.size() < 2 || ((IdentifiedName) stack.get(1)).id < 0) {
            return "";
        }
        return String.valueOf(((IdentifiedName) stack.get(1)).id);
    }

    /** The deepest genre when the navigation stands below a genre, else "". */
    public final String currentSubGenreId() {
        ArrayList stack = (ArrayList) navigationSource.invoke();
        if (stack.size() < 3) {
            return "";
        }
        return String.valueOf(((Number) genreIdSource.invoke()).intValue());
    }
}
