package unnamed;

/**
 * A document with the field mask of the overlay applied to it.
 */
public final class OverlayResult {
    public DocumentInfo document;
    public Object mask;
}
