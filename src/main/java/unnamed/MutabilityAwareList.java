package unnamed;

/**
 * The base that IntArrayList and ObjectArrayList extend: only the members they use.
 */
public abstract class MutabilityAwareList {
    public MutabilityAwareList(boolean p0) {
    }
}
