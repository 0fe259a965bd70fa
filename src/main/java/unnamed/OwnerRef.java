package unnamed;

/**
 * A reference to the object that owns a collector.
 */
public interface OwnerRef {
    Object getOwner();
}
