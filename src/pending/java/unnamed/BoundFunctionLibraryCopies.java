package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * BoundFunction's kind 0: a decompiled copy of the Firestore client's reference value of a document path (Firestore
 * is served by no registry; its Values and proto builder copies don't compile). Nothing in the program builds the
 * kind, so it stays out of the build, unchanged, and keeps its number.
 */
public final class BoundFunctionLibraryCopies extends FunctionReferenceImpl implements OneArgFunction {
    public final int kind;

    public BoundFunctionLibraryCopies(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                FilePath filePath = (FilePath) obj;
                LabelFactory labelFactory = LabelFactory.INSTANCE;
                LabelBuilder labelBuilderNewBuilder = LocalizedLabel.newBuilder();
                // Prefixes a slash, so "a/b" becomes "/a/b".
                labelBuilderNewBuilder.setPath("/".concat(filePath.getPath()));
                return (LocalizedLabel) labelBuilderNewBuilder.build();
        }
    }
}
