package unnamed;

/**
 * The values of CoordinatorLayoutParams that ValueHolder reads.
 */
public class CoordinatorLayoutParams {
    public CoordinatorBehavior behavior;
}
