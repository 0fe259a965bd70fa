/*
 * Abstract base type that adds nothing to BaseAdapterItem; subclasses inherit its behaviour.
 */
package unnamed;

public abstract class BaseComponent extends BaseAdapterItem {
}
