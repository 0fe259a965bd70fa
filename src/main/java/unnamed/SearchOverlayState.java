/*
 * The four states a search overlay can be put in.
 */
package unnamed;

public enum SearchOverlayState {
   ShowStillSearching,
   Hide,
   Cancelled,
   HardTimeout;
}
