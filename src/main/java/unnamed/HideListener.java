package unnamed;

/**
 * The HideListener contract that ValueHolder calls: only those members.
 */
public interface HideListener {
    void onHidden(int p0);
}
