package unnamed;

/**
 * An artist with the action that yields its list on demand (RadioDirectoryRepository.addIfNew); RadioQueryTask
 * kind 11 calls the supplier on every invoke.
 */
public final class LazyListProvider {
    public final String artist;
    public final ZeroArgAction supplier;

    public LazyListProvider(String artist, ZeroArgAction supplier) {
        this.artist = artist;
        this.supplier = supplier;
    }
}
