package unnamed;

/**
 * Runs a two-term station search on one MediaQueryDao source of RadioDirectoryRepository. kind 1
 * takes a language and a genre, kind 2 a country code and a language, any other kind (3) a
 * country code and a genre.
 */
public final class SearchFunction implements OneArgFunction {
    public final int limit;
    public final int kind;
    public final String first;
    public final String second;

    public SearchFunction(int limit, int kind, String first, String second) {
        this.limit = limit;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object source) {
        MediaQueryDao dao = (MediaQueryDao) source;
        switch (kind) {
            case 1:
                return dao.queryItemsByPair(limit, first, second);
            case 2:
                return dao.queryItemsByType(limit, first, second);
            default:
                return dao.queryItemsWithExtra(limit, first, second);
        }
    }
}
