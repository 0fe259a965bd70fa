package unnamed;

/**
 * The serial kind of a primitive descriptor, which MediaUiUtils.classifyKind takes as a map key.
 */
public abstract class PrimitiveKind extends DrawableToBitmapConverter {
    public PrimitiveKind(int kind) {
        super(kind);
    }
}
