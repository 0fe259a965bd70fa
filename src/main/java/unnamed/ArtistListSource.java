package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Local library content holding artists. It has no album or song keys, so getKeys is empty.
 */
public final class ArtistListSource implements KeySetProvider {
    public final List artists;

    public ArtistListSource(List artists) {
        this.artists = artists;
    }

    @Override
    public final Set getKeys() {
        return new LinkedHashSet();
    }
}
