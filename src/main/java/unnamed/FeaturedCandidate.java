package unnamed;

import com.privelor.jukebox.model.Station;
import java.util.ArrayList;

/**
 * A station of the bundled featured list, as FeaturedStationLoader ranks it: the station, its
 * country code, lower-cased languages and tags, its source and the list's rank and base scores
 * and editor's pick flag.
 */
public final class FeaturedCandidate {
    public final Station station;
    public final String countryCode;
    public final ArrayList languages;
    public final ArrayList tags;
    public final String source;
    public final double rankScore;
    public final double baseScore;
    public final boolean editorPick;

    public FeaturedCandidate(Station station, String countryCode, ArrayList languages, ArrayList tags, String source,
            double rankScore, double baseScore, boolean editorPick) {
        this.station = station;
        this.countryCode = countryCode;
        this.languages = languages;
        this.tags = tags;
        this.source = source;
        this.rankScore = rankScore;
        this.baseScore = baseScore;
        this.editorPick = editorPick;
    }
}
