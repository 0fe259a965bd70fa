package unnamed;

public class z02 extends CallableReferenceBase {

    public z02(int arity, int flags, Class owner, Object receiver, String name, String sig) {
        super(arity, flags, owner, receiver, name, sig);
    }

    /**
     * Unbound form: the receiver is ReceiverConstants.NO_RECEIVER, and flags comes last.
     */
    public z02(int arity, Class owner, String name, String sig, int flags) {
        super(arity, flags, owner, ReceiverConstants.NO_RECEIVER, name, sig);
    }
}
