package unnamed;

/**
 * A one-argument function reference bound to its receiver, chosen by kind: kinds 10 and 11 are
 * PodcastBrowseFragment::getString, which takes a string resource id; kind 2 is Context::getString
 * (RadioSectionBuilder's category labels).
 */
public final class ReceiverArgFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements OneArgFunction {
    public final int kind;

    public ReceiverArgFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 2) {
            return ((android.content.Context) this.receiver).getString(((Number) arg).intValue());
        }
        return ((PodcastBrowseFragment) this.receiver).getString(((Number) arg).intValue());
    }
}
