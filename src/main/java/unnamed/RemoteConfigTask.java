package unnamed;

import java.util.concurrent.Callable;

/**
 * The background step of RatingPrompts.fetchConfig: stores whether the user is premium in the
 * prompt preferences ("is_premium"), which the paywall checks read. The result is whether the
 * write was committed.
 */
public final class RemoteConfigTask implements Callable {
    public final RatingPrompts prompts;
    public final boolean isPremiumUser;

    public RemoteConfigTask(RatingPrompts prompts, boolean isPremiumUser) {
        this.prompts = prompts;
        this.isPremiumUser = isPremiumUser;
    }

    @Override
    public Object call() {
        return prompts.getPrefs().edit().putBoolean("is_premium", isPremiumUser).commit();
    }
}
