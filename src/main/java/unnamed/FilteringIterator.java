package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

/**
 * Mode 0 keeps elements of source that the predicate accepts. Mode 1 keeps elements of view.set1
 * that view.set2 also contains.
 */
public final class FilteringIterator extends AbstractIterator {
	public final int mode;
	public final Object test;
	public final Iterator source;

	public FilteringIterator(Iterator unfiltered, Predicate predicate) {
		super();
		this.mode = 0;
		source = unfiltered;
		test = predicate;
	}

	public FilteringIterator(SetIntersectionView view) {
		super();
		this.mode = 1;
		this.test = view;
		this.source = view.set1.iterator();
	}

	@Override
	protected final Object computeNext() {
		switch(this.mode) {
			case 0: {
				while(source.hasNext()) {
					Object object = source.next();
					if(((Predicate)test).apply(object)) {
						return object;
					}
				}
				// Once source is exhausted the iteration ends; the null returned then is not an element.
				return endOfData();
			}
			default: {
				while(source.hasNext()) {
					Object object = source.next();
					if(((SetIntersectionView)test).set2.contains(object)) {
						return object;
					}
				}
				return endOfData();
			}
		}
	}
}
