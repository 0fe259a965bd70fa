package unnamed;

/**
 * The case of DispatchingFunction that copies a library: its default (kinds 23 and up) ordered two values of the
 * app's Firestore copy through the copy's value comparison. Nothing the program builds makes these kinds, so it
 * stays out of the build, unchanged.
 */
public final class DispatchingFunctionLibraryCopies {
    public final int kind;

    public DispatchingFunctionLibraryCopies(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default:
                LocalizedLabel leftLabel = (LocalizedLabel) first;
                LocalizedLabel rightLabel = (LocalizedLabel) second;
                leftLabel.getClass();
                rightLabel.getClass();
                return LabelFactory.compare(leftLabel, rightLabel);
        }
    }
}
