package unnamed;

/** A list presenter that FunctionReferenceAdapter 28 clears. */
public interface ListPresenter {
    void clear();
}
