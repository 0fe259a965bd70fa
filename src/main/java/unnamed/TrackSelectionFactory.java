/*
 * Builds a track selection for one group from an array of track indices.
 */
package unnamed;

public interface TrackSelectionFactory
{
    BundleList createTrackSelection(final int groupIndex, final TrackGroupInfo group, final int[] tracks);
}
