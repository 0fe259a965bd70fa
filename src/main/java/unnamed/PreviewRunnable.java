/*
 * A Runnable that calls the ZeroArgAction found in a DataHolder2's value when run. Both kind
 * branches behave the same way.
 */
package unnamed;

public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final DataHolder2 renderer;

    public PreviewRunnable(DataHolder2 connectionRef, int i) {
        this.kind = i;
        this.renderer = connectionRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DataHolder2 connectionRef = this.renderer;
        switch (i) {
            case 0:
                // The value is read at run time, not at construction, so an action stored after
                // this runnable was created is still used.
                ZeroArgAction backAction = (ZeroArgAction) connectionRef.value;
                if (backAction != null) {
                    backAction.invoke();
                    return;
                } else {
                    // This throws UninitializedPropertyAccessException naming renderPage, so the
                    // throw null after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("renderPage");
                    throw null;
                }
            default:
                ZeroArgAction backAction2 = (ZeroArgAction) connectionRef.value;
                if (backAction2 != null) {
                    backAction2.invoke();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("renderPage");
                    throw null;
                }
        }
    }
}
