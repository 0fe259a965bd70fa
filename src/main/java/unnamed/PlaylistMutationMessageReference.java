/*
 * A Kotlin function reference to the PlaylistMutationMessage constructor. The single INSTANCE
 * turns a LocalMusicPlaylistMutationOutcome into a new message each time invoke is called.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PlaylistMutationMessageReference
extends FunctionReferenceImpl
implements OneArgFunction {
    /**
     * Arity 1, the owner class, the name and the JVM signature describe the referenced constructor
     * to Kotlin's function-reference base class.
     */
    public static final PlaylistMutationMessageReference INSTANCE = new PlaylistMutationMessageReference(1, PlaylistMutationMessage.class, "<init>", "<init>(Lcom/music/browse3/LocalMusicPlaylistMutationOutcome;)V", 0);

    @Override
    public final Object invoke(Object object) {
        // An argument of another type fails here with ClassCastException, and a null argument
        // fails on the next line.
        LocalMusicPlaylistMutationOutcome outcome = (LocalMusicPlaylistMutationOutcome)object;
        outcome.getClass();
        return new PlaylistMutationMessage(outcome);
    }

    public PlaylistMutationMessageReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
