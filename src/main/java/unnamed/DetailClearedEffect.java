package unnamed;

/**
 * The effect that the open detail was closed.
 */
public final class DetailClearedEffect {
    public static final DetailClearedEffect INSTANCE = new DetailClearedEffect();

    private DetailClearedEffect() {
    }
}
