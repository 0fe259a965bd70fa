package unnamed;

// Interface representing a supplier of class
public interface ClassSupplier extends ContainerBase {
    /**
     * Returns the target class as a raw Class with no type parameter.
     */
    Class getTargetClass();
}
