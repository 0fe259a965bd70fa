package unnamed;

/**
 * The load state while a page loads. b is the one instance.
 */
public final class qp2 extends sp2 {
    public static final qp2 b = new qp2();

    private qp2() {
        super(false);
    }
}
