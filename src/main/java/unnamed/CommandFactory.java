package unnamed;

/**
 * Outlined throw helper of the Deezer artwork lookups: a non-null search body is cast to a result
 * type that the program lacks, so the cast fails there, as it does inline in
 * AlbumArtFetcher and ArtworkRemoteSourceProbe.
 */
public final class CommandFactory {

    private CommandFactory() {
    }

    /** Throws ClassCastException. */
    public static void markHandled() {
        throw new ClassCastException();
    }
}
