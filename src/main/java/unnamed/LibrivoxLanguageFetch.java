/*
 * Builds one audiobook section as a deferred ZeroArgAction. One public constructor selects the
 * language kind and the other the genre kind, and both fill the same fields through the private
 * constructor. invoke queries LibriVox for that kind and, unless stableOnly is set, merges Archive
 * results through dedupeStations. It then hands the list to fillWithFallback with the limit, the
 * category and the genre, which is null for kind 1.
 */
package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Loads one audiobook section for the discovery cache (AudiobookRepository.cachedList). Kind 1
 * loads the books of one language (fetchLanguageSection) and kind 2 a LibriVox title search
 * (fetchLibrivoxGenreForLanguage); a LibriVox genre (fetchLibrivoxCategory) is StationSearchTask's.
 * Unless stableOnly is set, Internet Archive results are added; the list is then sorted and
 * topped up by fillWithFallback.
 */
public final class LibrivoxLanguageFetch implements ZeroArgAction {
    public final int kind;
    public final AudiobookRepository repository;
    public final String category;
    public final String name;
    public final String language;
    public final String languageName;
    public final int limit;
    public final boolean stableOnly;

    public LibrivoxLanguageFetch(AudiobookRepository repository, String languageCode, int limit, boolean stableOnly, String category, String languageName) {
        // In the language kind, name and languageName both get languageName, and language gets the
        // code. Only the Archive search reads the code.
        this(1, repository, category, languageName, languageCode, languageName, limit, stableOnly);
    }

    public LibrivoxLanguageFetch(AudiobookRepository repository, int limit, String genre, String languageName, boolean stableOnly, String category) {
        // In the genre kind, language gets languageName rather than a code, so the Archive
        // category search receives the language's name.
        this(2, repository, category, genre, languageName, languageName, limit, stableOnly);
    }

    private LibrivoxLanguageFetch(int kind, AudiobookRepository repository, String category, String name, String language, String languageName, int limit, boolean stableOnly) {
        this.kind = kind;
        this.repository = repository;
        this.category = category;
        this.name = name;
        this.language = language;
        this.languageName = languageName;
        this.limit = limit;
        this.stableOnly = stableOnly;
    }

    @Override
    public final Object invoke() {
        AudiobookRepository repository = this.repository;
        // A null or blank languageName becomes English for the LibriVox queries. The Archive
        // searches still receive the raw language field.
        String bookLanguage = languageName == null || languageName.trim().isEmpty() ? "English" : languageName;
        List<Station> books;
        String genre = null;
        // Any kind other than 1 takes the genre branch.
        switch (kind) {
            case 1:
                books = repository.fetchLibrivoxBooks(bookLanguage, MapsKt.mapOf(new Pair<>("language", bookLanguage)), limit);
                // With stableOnly set, the Archive call is skipped and only LibriVox results
                // remain.
                if (!stableOnly) {
                    books = repository.dedupeStations(books, repository.searchArchiveLanguage(limit, language));
                }
                break;
            default: {
                // genre stays null in the language branch, so fillWithFallback only gets a genre
                // here.
                genre = name;
                // Only the first letter is upper-cased, using US rules so the device locale cannot
                // change it: "rock" becomes "Rock". The title filter still receives the genre
                // exactly as given, and an empty genre stays empty.
                String title = genre.isEmpty() ? genre : genre.substring(0, 1).toUpperCase(Locale.US) + genre.substring(1);
                books = repository.fetchLibrivoxBooks(title, MapsKt.mapOf(new Pair<>("title", genre), new Pair<>("language", bookLanguage)), limit);
                if (!stableOnly) {
                    books = repository.dedupeStations(books, repository.searchArchiveCategory(limit, category, language));
                }
                break;
            }
        }
        return repository.fillWithFallback(limit, category, genre, books);
    }
}
