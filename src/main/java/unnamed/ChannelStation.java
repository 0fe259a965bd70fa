package unnamed;

import kotlinx.coroutines.Job;

/**
 * A podcast source: the recommended shows of one country and language. While its episodes are
 * polled, toggle holds the ToggleCondition whose state the poll switches off after each interval
 * and pollJob the running poll; polling goes on while something switched that state on again.
 */
public final class ChannelStation extends BrowseEntry {
    public final String country;
    public final String language;
    public Object toggle;
    public Job pollJob;

    public ChannelStation(String country, String language) {
        // 604800000 ms is 7 days, as for the other podcast sources.
        super("podcast/local/" + StationUtils.normalizeCountry(country) + "/" + StationUtils.normalizeLanguage(language),
                300, 604800000L);
        this.country = country;
        this.language = language;
    }

    public final boolean isPolling() {
        return toggle instanceof ToggleCondition && ((ToggleCondition) toggle).state.isActive();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelStation)) {
            return false;
        }
        ChannelStation other = (ChannelStation) o;
        return country.equals(other.country) && language.equals(other.language);
    }

    @Override
    public final int hashCode() {
        return country.hashCode() * 31 + language.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelStation(country=" + country + ", language=" + language + ")";
    }
}
