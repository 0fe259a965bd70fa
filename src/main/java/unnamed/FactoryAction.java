package unnamed;

/**
 * Makes a new instance when a pool has none to hand out.
 */
public interface FactoryAction {
    Object create();
}
