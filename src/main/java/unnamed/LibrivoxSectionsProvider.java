/*
 * Builds a list of audiobook sections by querying an AudiobookRepository for a Hindi section, a
 * section for a chosen language and several genre categories, then merging the lists with
 * dedupeStations. invoke runs every query up front, whichever lists end up returned.
 * includeLanguageSection and the language string then decide which lists are combined and in what
 * order.
 */
package unnamed;

import java.util.List;

public final class LibrivoxSectionsProvider implements ZeroArgAction {
    public final int limit;
    public final boolean includeLanguageSection;
    public final AudiobookRepository repository;
    public final String language;
    public final String languageLabel;

    public LibrivoxSectionsProvider(int limit, AudiobookRepository repository, String language, String languageLabel, boolean includeLanguageSection) {
        this.limit = limit;
        this.repository = repository;
        this.language = language;
        this.languageLabel = languageLabel;
        this.includeLanguageSection = includeLanguageSection;
    }

    @Override
    public final Object invoke() {
        // Each query asks for at least 60 items: a limit of 20 becomes 60, while a limit of 100
        // stays 100. The archive language search uses half of this figure.
        int coerceAtLeast = Math.max(this.limit, 60);

        AudiobookRepository repository = this.repository;
        List hindiSection = repository.fetchLanguageSection("audiobook_librivox_hindi_india", coerceAtLeast, "Hindi", false);
        List languageSection;
        // With no language the Hindi section stands in. Otherwise the language's LibriVox section
        // is merged with an archive search for that language at half the size.
        if (this.language.equals("")) {
            languageSection = hindiSection;
        } else if (this.language.equals("")) {
            languageSection = EmptyList.INSTANCE;
        } else {
            List languageBooks = repository.fetchLanguageSection("audiobook_librivox_language_".concat(this.language), coerceAtLeast, this.languageLabel, false);
            languageSection = repository.dedupeStations(languageBooks, repository.searchArchiveLanguage(coerceAtLeast / 2, this.language));
        }

        List classics = repository.fetchLibrivoxCategory(coerceAtLeast, "audiobook_librivox_classics", "Literature", "", false);
        List kids = repository.fetchLibrivoxCategory(coerceAtLeast, "audiobook_librivox_kids", "Children", "", false);
        List shortStories = repository.fetchLibrivoxGenreForLanguage(coerceAtLeast, "audiobook_librivox_short_stories", "short stories", "", false);
        // Seven sources are merged into one category list: classics, kids, short stories,
        // philosophy, mystery and two Gutenberg searches.
        List categories = repository.dedupeStations(classics, kids, shortStories, repository.fetchLibrivoxCategory(coerceAtLeast, "audiobook_librivox_philosophy", "Philosophy", "", false), repository.fetchLibrivoxCategory(coerceAtLeast, "audiobook_librivox_mystery", "Mystery", "", false), repository.searchGutenbergOpen(coerceAtLeast), repository.searchGutenbergHuman(coerceAtLeast));
        // Without the language section, an empty language returns the categories and a set
        // language returns the language section alone. With it, an empty language gives Hindi then
        // categories; otherwise the order is language section, categories, Hindi.
        if (!this.includeLanguageSection && this.language.equals("")) {
            return categories;
        } else if (!this.includeLanguageSection) {
            return languageSection;
        } else if (this.language.equals("")) {
            return repository.dedupeStations(hindiSection, categories);
        } else {
            return this.language.equals("") ? repository.dedupeStations(categories, hindiSection) : repository.dedupeStations(languageSection, categories, hindiSection);
        }
    }
}
