package unnamed;

/**
 * Abstract type with no members of its own; everything comes from DelegateRoot.
 */
public abstract class BaseDelegate extends DelegateRoot {
}
