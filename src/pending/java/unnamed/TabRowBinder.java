package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The genre screen's tab row: the nine suppliers, in the order RadioGenreFragment hands them over,
 * that the row reads its state and actions from when it is refreshed.
 */
public final class TabRowBinder {
    public final Function0[] suppliers;

    public TabRowBinder(Function0 first, Function0 second, Function0 third, Function0 fourth, Function0 fifth,
            Function0 sixth, Function0 seventh, Function0 eighth, Function0 ninth) {
        suppliers = new Function0[] {first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }
}
