/*
 * Function object for StringUtils.isNotBlank that answers whether a string is not blank.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsNotBlankFunction extends FunctionReferenceImpl implements OneArgFunction {
    /**
     * Arity 1, owner StringUtils and the JVM signature describe the referenced method to Kotlin
     * reflection.
     */
    public static final IsNotBlankFunction INSTANCE = new IsNotBlankFunction(1, StringUtils.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);

    public IsNotBlankFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        // The cast means any non-String argument throws ClassCastException.
        String text = (String) value;
        return Boolean.valueOf(!StringUtils.isBlank(text));
    }
}
