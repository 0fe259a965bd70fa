/*
 * Immutable value pairing a show with an episode's feed, guid, enclosure url, title, date and
 * duration, compared field by field so equal requests can act as map or set keys.
 */
package unnamed;

import java.util.Objects;
import com.privelor.jukebox.model.Station;

public final class PodcastEpisodeIdentityRequest {
    public final Station show;
    public final String feedUrl;
    public final String guid;
    public final String enclosureUrl;
    public final String title;
    public final String pubDate;
    public final String duration;

    public PodcastEpisodeIdentityRequest(Station show, String feedUrl, String guid, String enclosureUrl, String title, String pubDate, String duration) {
        this.show = show;
        this.feedUrl = feedUrl;
        this.guid = guid;
        this.enclosureUrl = enclosureUrl;
        this.title = title;
        this.pubDate = pubDate;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Subclasses would pass the instanceof test, but the class is final so only exact
        // instances match.
        if (!(o instanceof PodcastEpisodeIdentityRequest)) return false;
        PodcastEpisodeIdentityRequest that = (PodcastEpisodeIdentityRequest) o;
        // feedUrl and enclosureUrl use equals on this object's value, so a null there throws
        // NullPointerException; a null only on the other side yields false. Other fields compare
        // null-safely.
        return Objects.equals(show, that.show) &&
                feedUrl.equals(that.feedUrl) &&
                Objects.equals(guid, that.guid) &&
                enclosureUrl.equals(that.enclosureUrl) &&
                Objects.equals(title, that.title) &&
                Objects.equals(pubDate, that.pubDate) &&
                Objects.equals(duration, that.duration);
    }

    @Override
    public final int hashCode() {
        // feedUrl and enclosureUrl are hashed directly and must be non-null; the other fields
        // may be null.
        int result = Objects.hashCode(show);
        // Each step multiplies by 31 and adds the next field's hash, in the same field order
        // equals checks, so reordering fields changes every hash.
        result = 31 * result + feedUrl.hashCode();
        result = 31 * result + Objects.hashCode(guid);
        result = 31 * result + enclosureUrl.hashCode();
        result = 31 * result + Objects.hashCode(title);
        result = 31 * result + Objects.hashCode(pubDate);
        result = 31 * result + Objects.hashCode(duration);
        return result;
    }

    @Override
    public final String toString() {
        return "PodcastEpisodeIdentityRequest(show=" + show + ", feedUrl=" + feedUrl + ", guid=" + guid + ", enclosureUrl=" + enclosureUrl + ", title=" + title + ", pubDate=" + pubDate + ", duration=" + duration + ")";
    }
}
