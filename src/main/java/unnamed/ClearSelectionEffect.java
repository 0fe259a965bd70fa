package unnamed;

/**
 * The effect that clears the current selection.
 */
public final class ClearSelectionEffect {
    public static final ClearSelectionEffect INSTANCE = new ClearSelectionEffect();

    private ClearSelectionEffect() {
    }
}
