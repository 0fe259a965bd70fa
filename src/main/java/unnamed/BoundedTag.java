/*
 * Two separate shared instances, both built with the value 15.
 */
package unnamed;

public final class BoundedTag extends DrawableToBitmapConverter {
    public static final BoundedTag FIRST = new BoundedTag(15);
    public static final BoundedTag SECOND = new BoundedTag(15);

    public BoundedTag(int i) {
        super(i);
    }
}
