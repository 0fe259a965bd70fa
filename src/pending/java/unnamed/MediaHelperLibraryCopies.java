package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * MediaHelper's NestedScrollView role (the FloatValueSource members): a decompiled copy of androidx.core's
 * NestedScrollView fling target, which reads the view's package-private scroll factor and its private scroller
 * (NestedScrollView.r). Nothing in the program builds a MediaHelper over a NestedScrollView (the served androidx.core
 * runs its own), so it stays out of the build, unchanged.
 * Also its get(): Dagger factory copies of Firebase's own components (type 28 the datatransport runtime's
 * package-private SchemaManager over "com.google.android.datatransport.events", the default a sessions repository
 * adapter); nothing in the program builds a MediaHelper over a context or repository provider, Firebase wires its
 * own.
 */
public final class MediaHelperLibraryCopies implements FloatValueSource {
    public final int type;
    public final Object delegate;

    public MediaHelperLibraryCopies(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final float getValue() {
        return -((NestedScrollView) this.delegate).getVerticalScrollFactorCompat();
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.delegate).r.abortAnimation();
    }

    /**
     * A zero velocity is rejected without touching the scroller. Otherwise a running animation is
     * stopped before the fling. The cast truncates, so 0.7 is accepted but flings with 0.
     */
    @Override
    public final boolean isAccepted(float value) {
        if (value == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.delegate).fling((int) value);
        return true;
    }

    /**
     * Type 28 builds a TransportFactory; every other type treats delegate as a RepositoryProvider.
     * A new object is returned on each call.
     */
    @Override
    public final Object get() {
        final int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            case 28: {
                Context context = (Context) ((ContextProvider) obj).get();
                int version = Integer.valueOf(TransportFactory.DEFAULT_VERSION);
                return new TransportFactory(context, "com.google.android.datatransport.events", version);
            }
            default: {
                SharedSessionRepository stationRepository2 = (SharedSessionRepository) ((RepositoryProvider) obj).get();
                return new RepositoryAdapter(stationRepository2);
            }
        }
    }
}
