package unnamed;

/**
 * The load state when nothing loads; a says whether the end of pagination was reached. c is the
 * state with more to load.
 */
public final class rp2 extends sp2 {
    public static final rp2 c = new rp2(false);

    public rp2(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }
}
