/*
 * Holds a row limit and three search terms so that the same combined search can be run later on
 * whichever MediaQueryDao is passed in.
 */
package unnamed;

/** Searches one MediaQueryDao source by country code, language and genre together. */
public final class MultiTermFunction implements OneArgFunction {
    public final int limit;
    public final String country;
    public final String language;
    public final String genre;

    public MultiTermFunction(int limit, String country, String language, String genre) {
        this.limit = limit;
        this.country = country;
        this.language = language;
        this.genre = genre;
    }

    @Override
    public final Object invoke(Object source) {
        // The argument must be a MediaQueryDao or the cast throws; the terms go in as limit,
        // country, language, genre.
        return ((MediaQueryDao) source).queryItemsWithSort(limit, country, language, genre);
    }
}
