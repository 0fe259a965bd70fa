/*
 * Value object for the outcome of loading podcasts from the internet for one browse entry: the
 * items found, whether the source was temporarily unavailable, and an optional failure.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class PodcastInternetLoadResult {
    public final Throwable failure;
    public final List items;
    public final BrowseEntry sourceKey;
    public final boolean temporaryUnavailable;

    public PodcastInternetLoadResult(BrowseEntry browseEntry, List list, boolean z, Throwable th) {
        // getClass() acts as a null check: a null entry or list throws NullPointerException before
        // any field is set, while the failure may be null.
        browseEntry.getClass();
        list.getClass();
        this.sourceKey = browseEntry;
        this.items = list;
        this.temporaryUnavailable = z;
        this.failure = th;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastInternetLoadResult)) {
            return false;
        }
        PodcastInternetLoadResult podcastInternetLoadResult = (PodcastInternetLoadResult) obj;
        if (!Objects.equals(this.sourceKey, podcastInternetLoadResult.sourceKey) || !Objects.equals(this.items, podcastInternetLoadResult.items)) {
            return false;
        }
        if (this.temporaryUnavailable != podcastInternetLoadResult.temporaryUnavailable) {
            return false;
        }
        // Failures compare with Throwable.equals, which is identity unless overridden, so two
        // results holding different but similar exceptions are unequal.
        return Objects.equals(this.failure, podcastInternetLoadResult.failure);
    }

    public final int hashCode() {
        // Folds source, items, flag and failure in that order with multiplier 31; a null failure
        // adds 0.
        int m = (Boolean.hashCode(this.temporaryUnavailable) + CommonUtils2.combineHash(this.sourceKey.hashCode() * 31, 31, this.items)) * 31;
        Throwable th = this.failure;
        return m + (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        return "PodcastInternetLoadResult(sourceKey=" + this.sourceKey + ", items=" + this.items + ", temporaryUnavailable=" + this.temporaryUnavailable + ", failure=" + this.failure + ")";
    }
}
