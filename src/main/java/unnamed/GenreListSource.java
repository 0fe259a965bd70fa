package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding genres. It has no album or song keys, so getKeys is empty.
 */
public final class GenreListSource implements KeySetProvider {
    public final List genres;

    public GenreListSource(List genres) {
        this.genres = genres;
    }

    @Override
    public final Set getKeys() {
        return new LinkedHashSet();
    }
}
