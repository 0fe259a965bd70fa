package unnamed;

/**
 * The limits of the natural interstitial (InterstitialAdManager): whether it runs at all and on
 * root tab changes, the wait before the first one of a session, the cooldown between two, and the
 * caps per day and per session (0 or less is no cap). No remote values ship with the app, so the
 * config in force is the default one, with the natural interstitial off.
 */
public final class InterstitialConfig {
    private static final InterstitialConfig DEFAULT = new InterstitialConfig(false, false, 0L, 0L, 0, 0);

    public final boolean enabled;
    public final boolean rootTabChangeEnabled;
    public final long firstDelayMs;
    public final long cooldownMs;
    public final int dailyCap;
    public final int sessionCap;

    public InterstitialConfig(boolean enabled, boolean rootTabChangeEnabled, long firstDelayMs, long cooldownMs, int dailyCap,
            int sessionCap) {
        this.enabled = enabled;
        this.rootTabChangeEnabled = rootTabChangeEnabled;
        this.firstDelayMs = firstDelayMs;
        this.cooldownMs = cooldownMs;
        this.dailyCap = dailyCap;
        this.sessionCap = sessionCap;
    }

    /** The config in force. */
    public static InterstitialConfig getConfig() {
        return DEFAULT;
    }
}
