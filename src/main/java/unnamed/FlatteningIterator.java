/*
 * Flattens an iterator of iterators into one sequence. outerIterator yields inner iterators,
 * currentIterator is the one being drained, and pendingIterators is a stack of outer iterators
 * still to resume. hasNext() advances this state until an element is ready, and next() relies on
 * it and records the element's source in lastIterator for remove(). currentIterator must be set
 * before the first call, since hasNext() reads it without a null check.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator {
    public Iterator lastIterator;
    public Iterator currentIterator;
    public Iterator outerIterator;
    public ArrayDeque pendingIterators;

    @Override
    public final Object next() {
        if (hasNext()) {
            // Remembered so remove() deletes from the inner iterator that produced this element,
            // not from whichever one is current later.
            lastIterator = currentIterator;
            return currentIterator.next();
        } else {
            ThrowUtils.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            Iterator current = currentIterator;
            if (current.hasNext()) {
                return true;
            }
            // Find the next outer iterator that still has elements.
            Iterator outer;
            while (true) {
                Iterator candidate = outerIterator;
                if (candidate != null && candidate.hasNext()) {
                    outer = outerIterator;
                    break;
                }
                ArrayDeque deque = pendingIterators;
                if (deque == null || deque.isEmpty()) {
                    outer = null;
                    break;
                }
                outerIterator = (Iterator) pendingIterators.removeFirst();
            }
            outerIterator = outer;
            if (outer == null) {
                return false;
            }
            // Empty inner iterators are skipped because the outer loop re-tests each new current
            // iterator before returning.
            Iterator next = (Iterator) outer.next();
            currentIterator = next;
            // Take over a nested flattening iterator's state instead of stacking it.
            if (next instanceof FlatteningIterator) {
                // Absorbing the nested iterator keeps hasNext() flat however deep the nesting
                // goes. Its outer iterator is drained first, then its pending ones in their
                // original order, then ours. Its deque is emptied, so it must not be iterated on
                // its own afterwards.
                FlatteningIterator nested = (FlatteningIterator) next;
                currentIterator = nested.currentIterator;
                if (pendingIterators == null) {
                    pendingIterators = new ArrayDeque();
                }
                pendingIterators.addFirst(outerIterator);
                if (nested.pendingIterators != null) {
                    while (!nested.pendingIterators.isEmpty()) {
                        pendingIterators.addFirst((Iterator) nested.pendingIterators.removeLast());
                    }
                }
                outerIterator = nested.outerIterator;
            }
        }
    }

    @Override
    public final void remove() {
        Iterator last = lastIterator;
        if (last == null) {
            CoroutineErrors.warn("no calls to next() since the last call to remove()");
        } else {
            last.remove();
            lastIterator = null;
        }
    }

}
