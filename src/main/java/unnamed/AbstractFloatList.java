/*
 * Abstract base for protobuf float lists; it passes false to its superclass constructor and leaves
 * addFloat to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends AbstractProtobufList implements RandomAccess, ProtobufList {
    public abstract void addFloat(float fVal);

    protected AbstractFloatList() {
        super(false);
    }
}
