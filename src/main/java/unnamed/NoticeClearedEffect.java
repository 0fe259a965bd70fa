package unnamed;

/**
 * The effect that the shown notice was dismissed.
 */
public final class NoticeClearedEffect {
    public static final NoticeClearedEffect INSTANCE = new NoticeClearedEffect();

    private NoticeClearedEffect() {
    }
}
