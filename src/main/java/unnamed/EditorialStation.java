package unnamed;

import com.privelor.jukebox.model.Station;
import java.util.List;

/**
 * A station of the bundled editorial list with the audience it is for: its upper-cased country
 * code and its languages and tags.
 */
public final class EditorialStation {
    public final Station station;
    public final String countryCode;
    public final List languages;
    public final List tags;

    public EditorialStation(Station station, String countryCode, List languages, List tags) {
        this.station = station;
        this.countryCode = countryCode;
        this.languages = languages;
        this.tags = tags;
    }
}
