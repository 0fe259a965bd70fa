package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;

public final class CuratedStationEntry {
    public final String countryCode;
    public final List languages;
    public final Station station;
    public final List tags;

    public CuratedStationEntry(Station station, String countryCode, List languages, List tags) {
        this.station = station;
        this.countryCode = countryCode;
        this.languages = languages;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CuratedStationEntry)) {
                return false;
            }
            CuratedStationEntry entry = (CuratedStationEntry) obj;
            if (station != entry.station) {
                return false;
            }
            if (!countryCode.equals(entry.countryCode) || !languages.equals(entry.languages) || !tags.equals(entry.tags)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = CommonUtils2.combineHash(Logger2.combineHash(this.station.hashCode() * 31, 31, this.countryCode), 31, this.languages);
        return this.tags.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CuratedStationEntry(station=" + this.station + ", countryCode=" + this.countryCode + ", languages=" + this.languages + ", tags=" + this.tags + ")";
    }
}
