/*
 * Contract for looking up time-based positions, offsets and seek points, and for clearing the
 * index or setting a current position.
 */
package unnamed;

public interface PlaybackIndex {
   void clear();

   boolean contains(TimeWindow window, long timeUs);

   long getTimeUs(long timeUs);

   long getStartOffsetUs(long positionUs);

   BundleListFactory getSeekPoint(long timeUs);

   void setPositionUs(long positionUs);
}
