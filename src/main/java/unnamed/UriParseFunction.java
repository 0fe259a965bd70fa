/*
 * Wraps Uri.parse as a one-argument function object; INSTANCE is a shared singleton whose
 * constructor arguments record arity, owning class, method name and JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.net.Uri;

public final class UriParseFunction extends FunctionReferenceBase implements OneArgFunction {
    public static final UriParseFunction INSTANCE = new UriParseFunction(1, Uri.class, "parse", "parse(Ljava/lang/String;)Landroid/net/Uri;", 0);

    public UriParseFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return Uri.parse((String) obj);
    }
}
