package unnamed;

/**
 * The ScopedViewModel contract that MediaUtils3 and MultiCaseFunction call: only those members.
 */
public interface ScopedViewModel {
    void addCloseable(String p0, Scope p1);

    Object getCloseable(String p0);
}
