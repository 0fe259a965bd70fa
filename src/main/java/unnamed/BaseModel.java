/*
 * Abstract model base type that adds nothing to BaseAdapterItem.
 */
package unnamed;

public abstract class BaseModel extends BaseAdapterItem {
}
