package unnamed;

/**
 * An iterable whose entries can also be reached from either end by index.
 */
public interface NavigableIterable extends Iterable {
    IndexedSource getStart(int index);

    IndexedSource getEnd(int index);
}
