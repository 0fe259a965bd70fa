/*
 * Kotlin function reference that turns one Failure into a PlaylistMutationFailed, so the
 * constructor can be passed wherever a OneArgFunction is expected.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocalMusicFailureFactory extends FunctionReferenceImpl implements OneArgFunction {
    /**
     * Shared function reference to the PlaylistMutationFailed constructor, which takes one Failure.
     */
    public static final LocalMusicFailureFactory INSTANCE = new LocalMusicFailureFactory(1, PlaylistMutationFailed.class, "<init>", "<init>(Lcom/music/browse3/LocalMusicFailure;)V", 0);

    public LocalMusicFailureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object failure) {
        // The cast makes any other argument type throw ClassCastException, and getClass throws on
        // null before construction.
        Failure failure2 = (Failure) failure;
        failure2.getClass();
        return new PlaylistMutationFailed(failure2);
    }

}
