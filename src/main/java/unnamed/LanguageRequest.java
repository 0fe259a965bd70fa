/*
 * Value key for one language request, compared on all three fields. languageCode is required,
 * because equals and hashCode call methods on it directly and a null there throws. A null
 * countryCode or genre is allowed and matches only another null.
 */
package unnamed;

// Identifies one (language, country, genre) combination of a language request.
public final class LanguageRequest {

    public final String languageCode;
    public final String countryCode;
    public final String genre;

    public LanguageRequest(String languageCode, String countryCode, String genre) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.genre = genre;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LanguageRequest)) {
            return false;
        }

        LanguageRequest that = (LanguageRequest) other;
        // languageCode is compared directly, while the nullable fields go through objectsEqual so
        // that two nulls count as equal.
        return languageCode.equals(that.languageCode) &&
                PlaybackUtils.objectsEqual(countryCode, that.countryCode) &&
                PlaybackUtils.objectsEqual(genre, that.genre);
    }

    @Override
    public final int hashCode() {
        int languageHash = languageCode.hashCode();
        int countryHash = (countryCode == null) ? 0 : countryCode.hashCode();
        int genreHash = (genre == null) ? 0 : genre.hashCode();

        // Mixes the three hashes with the multiplier 31, with null fields hashing to 0. For
        // example, with countryCode and genre both null the result is languageHash * 961, so
        // requests that are equal always hash alike.
        return ((languageHash * 31) + countryHash) * 31 + genreHash;
    }

    @Override
    public final String toString() {
        return "LanguageRequest(languageCode=" +
                languageCode +
                ", countryCode=" +
                countryCode +
                ", genre=" +
                genre +
                ")";
    }
}
