/*
 * Base for random-access lists of doubles; subclasses define appendValue, and AbstractProtobufList
 * is constructed with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends AbstractProtobufList implements RandomAccess, ProtobufList {

	public abstract void appendValue(double value);

	protected DoubleList() {
		super(false);
	}
}
