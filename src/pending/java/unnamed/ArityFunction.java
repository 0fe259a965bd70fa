package unnamed;

/**
 * A function delegate that also reports how many arguments it takes.
 */
public interface ArityFunction extends FunctionDelegate {
   int getArity();
}
