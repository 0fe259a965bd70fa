/*
 * Immutable value type combining a required language code with an optional country and genre,
 * compared and hashed field by field.
 */
package unnamed;

/**
 * Request for one language/country/genre combination.
 */
public final class MergedLanguageRequest {
    public final String languageCode;
    public final String countryCode;
    public final String genre;

    public MergedLanguageRequest(String languageCode, String countryCode, String genre) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.genre = genre;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof MergedLanguageRequest) {
            MergedLanguageRequest other = (MergedLanguageRequest) o;
            // languageCode is compared directly and so must be non-null; country and genre go
            // through a helper, matching hashCode, which treats them as nullable.
            if (this.languageCode.equals(other.languageCode) && PlaybackUtils.objectsEqual(this.countryCode, other.countryCode) && PlaybackUtils.objectsEqual(this.genre, other.genre)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier combination in which a null country or genre adds 0; for example ("en",
        // null, null) hashes to "en".hashCode() * 961.
        int hash = this.languageCode.hashCode() * 31;
        String country = this.countryCode;
        int result = (hash + (country == null ? 0 : country.hashCode())) * 31;
        String genreValue = this.genre;
        return result + (genreValue != null ? genreValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return MessageFormatter.appendAndBuild(LogMessageBuilder.concat("MergedLanguageRequest(languageCode=", this.languageCode, ", countryCode=", this.countryCode, ", genre="), this.genre, ")");
    }
}
