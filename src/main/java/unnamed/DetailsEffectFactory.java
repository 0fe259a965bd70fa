/*
 * A function-reference object of arity 1 that builds a DetailsEffect from a MediaTarget. It is
 * shared through the static INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class DetailsEffectFactory extends FunctionReferenceImpl implements Function1 {
    public static final DetailsEffectFactory INSTANCE = new DetailsEffectFactory(1, DetailsEffect.class, "<init>", "<init>(Lcom/music/browse3/LocalMusicPlaybackTarget;)V", 0);

    public DetailsEffectFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        MediaTarget mediaTarget = (MediaTarget) obj;
        // getClass() makes a null argument fail with NullPointerException before any DetailsEffect
        // is created.
        mediaTarget.getClass();
        return new DetailsEffect(mediaTarget);
    }
}
