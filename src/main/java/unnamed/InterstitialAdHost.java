package unnamed;

/**
 * Holds a loaded interstitial; clear drops it once it was shown or failed to show.
 */
public interface InterstitialAdHost {
    void clear();
}
