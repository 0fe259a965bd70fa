package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Comparator;

/**
 * Refines an ordering by language: books in the app's language come first, then English ones,
 * then books with no language given, then the rest (AudiobookRepository.languageRank).
 */
public final class LanguageRankOrdering implements Comparator {
    public final Comparator previous;
    public final ArchiveLanguageProfile preferred;
    public final ArchiveLanguageProfile fallback;

    public LanguageRankOrdering(Comparator previous, AudiobookRepository repository, ArchiveLanguageProfile preferred, ArchiveLanguageProfile fallback) {
        this.previous = previous;
        this.preferred = preferred;
        this.fallback = fallback;
    }

    @Override
    public final int compare(Object a, Object b) {
        int previousResult = this.previous.compare(a, b);
        if (previousResult != 0) {
            return previousResult;
        }
        return Integer.compare(AudiobookRepository.languageRank((Station) a, this.preferred, this.fallback),
                AudiobookRepository.languageRank((Station) b, this.preferred, this.fallback));
    }
}
