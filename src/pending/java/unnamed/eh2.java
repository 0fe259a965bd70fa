package unnamed;

import java.util.Iterator;

/**
 * Mode 0 keeps elements of s that the zk4 predicate accepts. Mode 1 keeps elements of view.q that
 * view.r also contains.
 */
public final class eh2 extends o0 {
	public final int r;
	public final Object t;
	public final Iterator s;

	public eh2(Iterator unfiltered, zk4 predicate) {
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
	public final Object b() {
		switch(this.r) {
			case 0: {
				while(s.hasNext()) {
					Object object = s.next();
					if(((zk4)t).apply(object)) {
						return object;
					}
				}
				// p is set to 3 once s is exhausted; the null returned then is not an element.
				p = 3;
				return null;
			}
			default: {
				while(s.hasNext()) {
					Object object = s.next();
					if(((hv5)t).r.contains(object)) {
						return object;
					}
				}
				p = 3;
				return null;
			}
		}
	}
}
