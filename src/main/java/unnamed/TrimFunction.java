/*
 * One-argument function reference registered under StringUtils.trim. invoke casts its argument to
 * String and passes it as both parameters of CommonUtils2.normalize.
 */
package unnamed;

public final class TrimFunction extends FunctionReferenceBase implements OneArgFunction {
    public static final TrimFunction INSTANCE = new TrimFunction(1, StringUtils.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        String value = (String) arg;
        return CommonUtils2.normalize(value, value);
    }
}
