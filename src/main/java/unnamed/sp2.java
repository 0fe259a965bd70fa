package unnamed;

/**
 * The load state of a paging list: loading (qp2), failed (pp2) or not loading (rp2). a says
 * whether the end of pagination was reached.
 */
public abstract class sp2 {
    public final boolean a;

    public sp2(boolean endOfPaginationReached) {
        this.a = endOfPaginationReached;
    }
}
