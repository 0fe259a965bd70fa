package unnamed;

/**
 * An MP4 box that holds data and no other boxes.
 */
public final class LeafNode extends AtomFormatter {
    public final ParsableBytes data;

    public LeafNode(int type, ParsableBytes data) {
        super(type, 4);
        this.data = data;
    }
}
