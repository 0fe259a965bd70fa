package unnamed;

import kotlin.Function;

public interface OneArgFunction
extends Function {
    public Object invoke(Object arg);
}
