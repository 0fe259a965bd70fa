package unnamed;

/**
 * What a delegate holder hands on to; its holders only keep it.
 */
public interface DelegateTarget {
}
