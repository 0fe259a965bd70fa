package unnamed;

/** The genre list presenter that DispatchRunnable6 opcode 26 hands loaded countries to. No code of the program builds it. */
public class ListPresenterBase {
    // No code of the program builds a ListPresenterBase or DispatchRunnable6 opcode 26.
    public void onCountriesLoaded(Object countries) {
        throw new UnsupportedOperationException("ListPresenterBase.onCountriesLoaded: not in the first commit");
    }
}
