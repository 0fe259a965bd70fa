package unnamed;

/**
 * One of the order tokens ConnectionToken names (PRIMARY, SECONDARY); each is its own instance.
 */
public final class OrderSpec {
}
