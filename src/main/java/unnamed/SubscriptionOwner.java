package unnamed;

import java.util.LinkedHashSet;

/** Keeps the subscriptions still open; a closing ClosableSubscription removes itself. */
public final class SubscriptionOwner {
    public final LinkedHashSet active = new LinkedHashSet();
}
