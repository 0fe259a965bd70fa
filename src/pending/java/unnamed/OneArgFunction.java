package unnamed;

public interface OneArgFunction
extends FunctionDelegate {
    public Object invoke(Object arg);
}
