package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Ranks and merges podcast lists for a search or a locale. Each podcast is scored by FeedPredicate
 * (keywords, learning content, language and country, trusted rank, trend, quality, votes) and the
 * list is sorted by that score (RankedStation); lists are merged by mergeUnique.
 */
public final class StationMerger {
    public final Context context;
    public final Function0 stationSource;
    public final Function1 priorityOf;
    public final Function1 nameOf;
    public final Function1 keywordOf;
    public final Function1 isHindiStation;
    public final Function2 mergeUnique;

    public StationMerger(Context context, Function0 stationSource, Function1 priorityOf, Function1 nameOf, Function1 keywordOf, Function1 isHindiStation, Function2 mergeUnique) {
        this.context = context;
        this.stationSource = stationSource;
        this.priorityOf = priorityOf;
        this.nameOf = nameOf;
        this.keywordOf = keywordOf;
        this.isHindiStation = isHindiStation;
        this.mergeUnique = mergeUnique;
    }

    /** The podcast's country code, upper case, from genre3 (where the catalogs keep it), else "". */
    public static String countryOf(Station station) {
        String country = station.genre3;
        return country == null ? "" : country.trim().toUpperCase(Locale.US);
    }

    /** One point each for artwork, a playable feed and a known episode count. */
    public static int qualityScore(Station station) {
        int score = 0;
        if (station.logo != null && !station.logo.trim().isEmpty()) score++;
        if (station.uriString != null && !station.uriString.trim().isEmpty()) score++;
        if (station.episodeCount != null && station.episodeCount > 0) score++;
        return score;
    }

    /** The stations best first for the keywords (may be empty), language and country. */
    public final List rank(List stations, List keywords, String language, String country) {
        FeedPredicate scorer = new FeedPredicate(this, new ArrayList(keywords), language == null ? "" : language, country == null ? "" : country);
        ArrayList<RankedStation> ranked = new ArrayList<>(stations.size());
        for (Object station : stations) {
            ranked.add((RankedStation) scorer.invoke(station));
        }
        Collections.sort(ranked);
        ArrayList result = new ArrayList(ranked.size());
        for (RankedStation entry : ranked) {
            result.add(entry.station);
        }
        return result;
    }

    /** The first list followed by the podcasts of the second that it does not already hold. */
    public final List merge(List first, List second) {
        return (List) this.mergeUnique.invoke(first, second);
    }
}
