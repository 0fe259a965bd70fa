package unnamed;

/**
 * The serial kind of a polymorphic descriptor, which MediaUiUtils.classifyKind writes as POLY_OBJ.
 */
public abstract class PolymorphicKind extends DrawableToBitmapConverter {
    public PolymorphicKind(int kind) {
        super(kind);
    }
}
