package unnamed;

/** A holder whose saved view state FunctionReferenceAdapter's default case restores. */
public interface ViewStateHolder {
    void restoreState();
}
