package unnamed;

/**
 * The views of a swatch row; context is its root layout.
 */
public final class TooltipPopup {
    public final Object context;

    public TooltipPopup(Object context) {
        this.context = context;
    }
}
