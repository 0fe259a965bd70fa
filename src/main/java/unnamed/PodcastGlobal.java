/*
 * A browse entry for global podcasts, keyed by path, with the language fixed to en.
 */
package unnamed;

import java.util.Objects;
public final class PodcastGlobal extends BrowseEntry {
    public final String language;

    public PodcastGlobal() {
        // The key is podcast/global/ followed by the normalized language code.
        super("podcast/global/".concat(StationUtils.normalizeLanguage("en")), 300, 604800000L);
        this.language = "en";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PodcastGlobal)) {
            return false;
        }
        // Every instance has language en, so all instances compare equal and share one hash code.
        if (!Objects.equals(this.language, ((PodcastGlobal) object).language)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.language.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat("PodcastGlobal(language=", this.language, ")");
    }
}
