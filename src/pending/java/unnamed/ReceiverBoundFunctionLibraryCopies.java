package unnamed;

/**
 * The cases of ReceiverBoundFunction that copy a library: kind 2 and the default put a label under a key into the
 * fields of a message of the app's Firestore copy (a map value's, a document's) through its builder's internals.
 * Nothing the program builds makes these kinds, so they stay out of the build, unchanged.
 */
public final class ReceiverBoundFunctionLibraryCopies {
    public final int kind;
    public final Object receiver;

    public ReceiverBoundFunctionLibraryCopies(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 2:
                String str3 = (String) obj;
                LocalizedLabel localizedLabel = (LocalizedLabel) obj2;
                ProtoMessageWrapper protoMessageWrapper = (ProtoMessageWrapper) this.receiver;
                protoMessageWrapper.getClass();
                str3.getClass();
                localizedLabel.getClass();
                // The message is made mutable before its entries are written. A second put for the
                // same key replaces the earlier label.
                protoMessageWrapper.ensureMutable();
                ((ResultCache) protoMessageWrapper.message).getEntries().put(str3, localizedLabel);
                return unit;
            default:
                String str4 = (String) obj;
                LocalizedLabel localizedLabel2 = (LocalizedLabel) obj2;
                CacheHost cacheHost = (CacheHost) this.receiver;
                cacheHost.getClass();
                str4.getClass();
                localizedLabel2.getClass();
                // Same rule as variant 2: make the message mutable first, then put, and the last
                // label for a key wins.
                cacheHost.ensureMutable();
                ((CacheHost2) cacheHost.message).getEntries().put(str4, localizedLabel2);
                return unit;
        }
    }
}
