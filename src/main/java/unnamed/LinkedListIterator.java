/*
 * Walks the nodes of a LinkedNodeMap, which are linked in a ring through a header sentinel. Mode 1
 * yields keys, and any other mode yields the nodes themselves. The map's modCount is copied at
 * construction and checked on each step, so changes made outside this iterator's remove make the
 * next step throw.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedListIterator implements Iterator
{
	public final int mode;
	public final LinkedNodeMap owner;

	public MapNode nextEntry;
	public MapNode lastReturned;
	public int expectedModCount;

	public LinkedListIterator(final LinkedNodeMap map, final int mode) {
		super();
		this.mode = mode;
		this.owner = map;
		this.nextEntry = map.header.next;
		this.lastReturned = null;
		this.expectedModCount = map.modCount;
	}

	public final Object nextNode() {
		return advanceNode();
	}

	/**
	 * Moves to the next node; fails if the map was modified or no node remains.
	 */
	public final MapNode advanceNode() {
		final MapNode nextEntry = this.nextEntry;
		final LinkedNodeMap owner = this.owner;
		// Coming back around to the header means the ring is used up.
		if (nextEntry != owner.header) {
			if (owner.modCount == this.expectedModCount) {
				this.nextEntry = nextEntry.next;
				return this.lastReturned = nextEntry;
			}
			VersionCompat.throwConcurrentModification();
		} else {
			ThrowUtils.throwNoSuchElement();
		}
		return null;
	}

	@Override
	public final boolean hasNext() {
		return this.nextEntry != this.owner.header;
	}

	@Override
	public Object next() {
		switch (mode) {
			case 1:
				return advanceNode().key;
			case 0:
			default:
				return nextNode();
		}
	}

	@Override
	public final void remove() {
		final MapNode lastReturned = this.lastReturned;
		// remove works once per next. lastReturned is cleared so a second call fails, and
		// expectedModCount is refreshed so this iterator's own removal does not trip the
		// modification check.
		if (lastReturned != null) {
			LinkedNodeMap owner = this.owner;
			owner.removeNode(lastReturned, true);
			this.lastReturned = null;
			this.expectedModCount = owner.modCount;
			return;
		}
		CharSequenceKt.throwIllegalState();
	}
}
