/*
 * Value type for an imported station with a required name and optional url and genre, compared and
 * hashed on all three fields.
 */
package unnamed;

public final class ImportedStation {
    public final String genre;
    public final String name;
    public final String url;

    public ImportedStation(String name, String url, String genre) {
        // A null name fails here with a NullPointerException; url and genre are stored as given,
        // null included.
        name.getClass();
        this.name = name;
        this.url = url;
        this.genre = genre;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportedStation)) {
            return false;
        }
        ImportedStation other = (ImportedStation) obj;
        // name, url and genre are all compared null-tolerantly.
        return PlaybackUtils.areEqual(this.name, other.name) && PlaybackUtils.areEqual(this.url, other.url) && PlaybackUtils.areEqual(this.genre, other.genre);
    }

    public final int hashCode() {
        // A null genre adds 0 rather than failing, and since all three fields feed both equals and
        // hashCode, equal objects hash alike.
        return (this.genre == null ? 0 : this.genre.hashCode()) + Logger2.hashWith(this.name.hashCode() * 31, 31, this.url);
    }

    public final String toString() {
        // Renders as ImportedStation(name=…, url=…, genre=…).
        StringBuilder builder = LogMessageBuilder.buildFiveStrings("ImportedStation(name=", this.name, ", url=", this.url, ", genre=");
        return MessageFormatter.appendAndBuild(builder, this.genre, ")");
    }
}
