package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The rows of one mood selection, ranked for the mood, tagged with the browse generation they were
 * asked for. matched counts the rows that carry the mood; fallback is true when none did and the
 * rows are shown unranked. Equality covers every field.
 */
public final class RadioSnapshot {
    public final int generation;
    public final String sourceKey;
    public final DownloadSource mood;
    public final String filterId;
    public final List items;
    public final boolean loaded;
    public final int matched;
    public final boolean fallback;

    public RadioSnapshot(int generation, String sourceKey, DownloadSource mood, String filterId, List items, boolean loaded, int matched, boolean fallback) {
        this.generation = generation;
        this.sourceKey = sourceKey;
        this.mood = mood;
        this.filterId = filterId;
        this.items = items;
        this.loaded = loaded;
        this.matched = matched;
        this.fallback = fallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RadioSnapshot)) return false;
        RadioSnapshot other = (RadioSnapshot) obj;
        return generation == other.generation && Objects.equals(sourceKey, other.sourceKey)
                && mood == other.mood && Objects.equals(filterId, other.filterId)
                && Objects.equals(items, other.items) && loaded == other.loaded
                && matched == other.matched && fallback == other.fallback;
    }

    @Override
    public final int hashCode() {
        int hash = Logger2.combineStringHash(generation * 31, 31, sourceKey);
        hash = (hash + (mood == null ? 0 : mood.hashCode())) * 31;
        hash = Logger2.combineStringHash(hash, 31, filterId);
        hash = CommonUtils2.combineHash(hash, 31, items);
        hash = ((hash + (loaded ? 1231 : 1237)) * 31 + matched) * 31;
        return hash + (fallback ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "RadioSnapshot(generation=" + generation + ", sourceKey=" + sourceKey + ", mood=" + mood
                + ", filterId=" + filterId + ", items=" + items + ", loaded=" + loaded + ", matched=" + matched
                + ", fallback=" + fallback + ")";
    }
}
