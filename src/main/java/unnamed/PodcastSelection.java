/*
 * Immutable record of a podcast browsing selection: source mode, category, sort mode and
 * direction, country, language, an optional personal source and an optional playlist id, with
 * value equality, hashing and a labelled toString.
 */
package unnamed;

import java.util.Objects;
public final class PodcastSelection
{
    public final Scope sourceMode;
    public final String categoryId;
    public final SortMode sortMode;
    public final boolean sortAscending;
    public final String country;
    public final String language;
    public final PodcastSource personalSource;
    public final Long playlistId;
    
    public PodcastSelection(final Scope sourceMode, final String categoryId, final SortMode sortMode, final boolean sortAscending, final String country, final String language, final PodcastSource personalSource, final Long playlistId) {
        // categoryId, country, language and the two modes are required, since getClass throws
        // NullPointerException on null; personalSource and playlistId may be null.
        sourceMode.getClass();
        categoryId.getClass();
        sortMode.getClass();
        country.getClass();
        language.getClass();
        this.sourceMode = sourceMode;
        this.categoryId = categoryId;
        this.sortMode = sortMode;
        this.sortAscending = sortAscending;
        this.country = country;
        this.language = language;
        this.personalSource = personalSource;
        this.playlistId = playlistId;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PodcastSelection)) {
            return false;
        }
        final PodcastSelection podcastSelection = (PodcastSelection)o;
        // sourceMode, sortMode and personalSource compare by reference, and the strings and
        // playlistId by Objects.equals, so a null playlistId equals only another null.
        return this.sourceMode == podcastSelection.sourceMode && Objects.equals(this.categoryId, podcastSelection.categoryId) && this.sortMode == podcastSelection.sortMode && this.sortAscending == podcastSelection.sortAscending && Objects.equals(this.country, podcastSelection.country) && Objects.equals(this.language, podcastSelection.language) && this.personalSource == podcastSelection.personalSource && Objects.equals(this.playlistId, podcastSelection.playlistId);
    }
    
    @Override
    public final int hashCode() {
        final int hash = Logger2.combineHash(this.sourceMode.hashCode() * 31, 31, this.categoryId);
        // sortAscending contributes 1231 when true and 1237 when false, as Boolean.hashCode does.
        final int hash2 = Logger2.combineHash(Logger2.combineHash(((this.sortMode.hashCode() + hash) * 31 + (this.sortAscending ? 1231 : 1237)) * 31, 31, this.country), 31, this.language);
        final PodcastSource personalSource = this.personalSource;
        // A null personalSource or playlistId contributes 0 instead of calling hashCode on null.
        final int n = (hash2 + (personalSource == null ? 0 : personalSource.hashCode())) * 31;
        final Long playlistId = this.playlistId;
        return n + (playlistId != null ? playlistId.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        // The output starts with the label PodcastPersistedSelection( and lists the fields in
        // declaration order.
        final StringBuilder sb = new StringBuilder("PodcastPersistedSelection(sourceMode=");
        sb.append(this.sourceMode);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", sortMode=");
        sb.append(this.sortMode);
        sb.append(", sortAscending=");
        sb.append(this.sortAscending);
        sb.append(", country=");
        // Logger2.appendFields receives country, the language label, language and the
        // personalSource label, which make up the text between country and personalSource.
        Logger2.appendFields(sb, this.country, ", language=", this.language, ", personalSource=");
        sb.append(this.personalSource);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(")");
        return sb.toString();
    }
}
