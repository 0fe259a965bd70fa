package unnamed;

/**
 * The load state after a page failed to load; b is the error.
 */
public final class pp2 extends sp2 {
    public final Throwable b;

    public pp2(Throwable error) {
        super(false);
        this.b = error;
    }
}
