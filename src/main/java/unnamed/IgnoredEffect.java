package unnamed;

/**
 * An outcome the local browse view takes no action on, such as a written playlist change that the
 * reload already shows.
 */
public final class IgnoredEffect implements LocalMusicEffect {
    public final Object outcome;

    public IgnoredEffect(Object outcome) {
        this.outcome = outcome;
    }
}
