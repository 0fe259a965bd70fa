package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

/**
 * Mode 0 keeps elements of s that the predicate accepts. Mode 1 keeps elements of view.q that
 * view.r also contains.
 */
public final class eh2 extends AbstractIterator {
	public final int r;
	public final Object t;
	public final Iterator s;

	public eh2(Iterator unfiltered, Predicate predicate) {
		super();
		this.r = 0;
		s = unfiltered;
		t = predicate;
	}

	public eh2(hv5 view) {
		super();
		this.r = 1;
		this.t = view;
		this.s = view.q.iterator();
	}

	@Override
	protected final Object computeNext() {
		switch(this.r) {
			case 0: {
				while(s.hasNext()) {
					Object object = s.next();
					if(((Predicate)t).apply(object)) {
						return object;
					}
				}
				// Once s is exhausted the iteration ends; the null returned then is not an element.
				return endOfData();
			}
			default: {
				while(s.hasNext()) {
					Object object = s.next();
					if(((hv5)t).r.contains(object)) {
						return object;
					}
				}
				return endOfData();
			}
		}
	}
}
