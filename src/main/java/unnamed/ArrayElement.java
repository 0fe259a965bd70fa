package unnamed;

/**
 * The ArrayElement contract that CommonUtils calls: only those members.
 */
public interface ArrayElement {
}
