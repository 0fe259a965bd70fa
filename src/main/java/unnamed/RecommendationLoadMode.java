/*
 * Distinguishes a default load from one whose recommendations need a network load.
 */
package unnamed;

public enum RecommendationLoadMode {
    Default,
    RecommendedNeedsNetworkLoad;

    RecommendationLoadMode() {
    }
}
