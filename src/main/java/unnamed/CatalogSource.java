/*
 * Several no-argument member references share this one class. invoke casts the receiver kept by
 * FunctionReferenceBase to the type its kind needs and calls that member. call runs invoke for
 * callers that want no value.
 */
package unnamed;

import kotlin.Unit;

/**
 * A bound method reference with no arguments; kind picks the method that invoke calls on the receiver.
 */
public final class CatalogSource extends FunctionReferenceBase implements ZeroArgAction, VoidCallback {
    public final int kind;

    public CatalogSource(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 and 4 run a void member and return Unit, while 2 and 5 return the member's
        // own value. Kinds 3 and 4 both scroll the episode fragment to the top. A receiver of the
        // wrong type for its kind fails here with ClassCastException.
        switch (kind) {
            case 0:
                ((EmptyMessageResolver) receiver).clearPanelMessage();
                return Unit.INSTANCE;
            case 1:
                ((EmptyMessageResolver) receiver).hideStatePanel();
                return Unit.INSTANCE;
            case 2:
                return ((BrowseViewModel2) receiver).isRemoteSearchNetworkEnabled();
            case 3:
                ((PodcastEpisodeFragment) receiver).scrollToTop();
                return Unit.INSTANCE;
            case 4:
                ((PodcastEpisodeFragment) receiver).scrollToTop();
                return Unit.INSTANCE;
            case 5:
                return ((PodcastStationResolver) receiver).defaultCountry();
        }
        // Any kind outside 0 to 5, for example 6, reaches this line and throws
        // IllegalStateException.
        throw new IllegalStateException("kind " + kind);
    }

    /** Runs the reference and drops its result. */
    @Override
    public final void call() {
        invoke();
    }
}
