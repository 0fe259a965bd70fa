/*
 * Defines four shared static instances of this DrawableToBitmapConverter subclass, each built with
 * 15, which the constructor passes straight to the superclass.
 */
package unnamed;

public final class PriorityLevel extends DrawableToBitmapConverter {

    public static final PriorityLevel HIGH = new PriorityLevel(15);
    public static final PriorityLevel NORMAL = new PriorityLevel(15);
    public static final PriorityLevel LOW = new PriorityLevel(15);
    public static final PriorityLevel IDLE = new PriorityLevel(15);

    public PriorityLevel(int priority) {
        super(priority);
    }

}
