package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The five callbacks that DispatchLambda kinds 0 to 4 hand their argument to.
 */
public final class ky {
    public Function1 a;
    public Function1 d;
    public Function1 h;
    public Function1 j;
    public Function1 l;
}
