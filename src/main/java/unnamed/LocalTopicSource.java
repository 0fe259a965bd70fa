package unnamed;

import java.util.Objects;

/**
 * The podcast episodes of one topic in one language, as kept in a local playlist.
 */
public final class LocalTopicSource extends BrowseEntry {
    public final String topic;
    public final String language;

    public LocalTopicSource(String topic, String language) {
        // 604800000 ms is 7 days, as for the global podcast entry.
        super("podcast/topic/" + StationUtils.normalizeKey(topic) + "/" + StationUtils.normalizeLanguage(language), 300, 604800000L);
        this.topic = topic;
        this.language = language;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocalTopicSource)) {
            return false;
        }
        LocalTopicSource other = (LocalTopicSource) object;
        return Objects.equals(this.topic, other.topic) && Objects.equals(this.language, other.language);
    }

    @Override
    public final int hashCode() {
        return this.topic.hashCode() * 31 + this.language.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalTopicSource(topic=" + this.topic + ", language=" + this.language + ")";
    }
}
