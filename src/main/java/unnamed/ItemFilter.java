/*
 * Decides for one candidate whether it is accepted, returning true to keep it.
 */
package unnamed;

public interface ItemFilter {
   boolean accept(FilterCandidate candidate);
}
