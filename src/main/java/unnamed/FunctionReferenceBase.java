/*
 * Extends Kotlin's FunctionReferenceImpl only to accept constructor arguments in other orders;
 * both constructors forward them as arity, receiver, owner, name, signature, flags.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReferenceBase extends FunctionReferenceImpl {

    /**
     * Bound form: flags sits second and the receiver fourth, so subclasses must pass them in that
     * order.
     */
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String sig) {
        super(arity, receiver, owner, name, sig, flags);
    }

    /**
     * Unbound form: the receiver is CallableReference.NO_RECEIVER, and flags comes last.
     */
    public FunctionReferenceBase(int arity, Class owner, String name, String sig, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, sig, flags);
    }
}
