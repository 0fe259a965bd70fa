package unnamed;

/**
 * A yes-or-no test of one object.
 */
public interface ObjectPredicate {
    boolean apply(Object obj);
}
