/*
 * Converts between playback time and byte position using an optional table of contents with
 * entries 0 to 99, scaled so that 256 stands for the end of the data. Entry i holds the scaled
 * position reached at i percent of durationUs. getSeekPoints goes from time to byte offset and
 * getTimestampAt goes back, both interpolating linearly between neighbouring entries. Without a
 * table the map is not seekable, and both methods fall back to time 0 or position dataStart +
 * dataLength.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class XingSeekMap implements ClockSource {
   public final long dataEndExclusive;
   public final int dataLength;
   public final long dataStart;
   public final long durationUs;
   public final int bitrate;
   public final long dataSize;
   public final long[] tableOfContents;

   public XingSeekMap(long dataStart, int dataLength, long durationUs, int bitrate, long dataSize, long[] tableOfContents) {
      this.dataStart = dataStart;
      this.dataLength = dataLength;
      this.durationUs = durationUs;
      this.bitrate = bitrate;
      this.dataSize = dataSize;
      this.tableOfContents = tableOfContents;
      long dataEnd;
      // A dataSize of -1 means the size is unknown, so the end is kept as -1 rather than summed.
      if (dataSize != -1L) {
         dataEnd = dataStart + dataSize;
      } else {
         dataEnd = -1L;
      }

      this.dataEndExclusive = dataEnd;
   }

   @Override
   public long getFirstTimestamp() {
      return dataEndExclusive;
   }

   @Override
   public long getLastTimestamp() {
      return dataStart + dataLength;
   }

   @Override
   public boolean isSeekable() {
      boolean seekable;
      if (tableOfContents != null) {
         seekable = true;
      } else {
         seekable = false;
      }

      return seekable;
   }

   @Override
   public long getTimestampAt(long position) {
      long offset = position - dataStart;
      // Offsets up to dataLength bytes into the data, and any position when there is no table, map
      // to time 0.
      if (isSeekable() && offset > dataLength) {
         long[] toc = tableOfContents;
         toc.getClass();
         // Scales the offset to the table's 0 to 256 range; offset 5000 of a dataSize of 10000
         // gives 128. binarySearchFloor then picks the last entry at or below it, or entry 0 if
         // none is.
         double scaledPosition = (double) offset * 256.0 / dataSize;
         int index = Util.binarySearchFloor(toc, (long) scaledPosition, true, true);
         long duration = durationUs;
         // Entry index stands for index percent of the duration, so with durationUs 10,000,000 and
         // index 49 the segment spans 4,900,000 to 5,000,000 us.
         long startTimeUs = index * duration / 100L;
         long startScaled = toc[index];
         int nextIndex = index + 1;
         long endTimeUs = duration * nextIndex / 100L;
         long endScaled;
         // The last entry has no successor, so its segment ends at 256.
         if (index == 99) {
            endScaled = 256L;
         } else {
            endScaled = toc[nextIndex];
         }

         // Equal neighbouring entries would divide by zero, so the segment start is used instead.
         double fraction = startScaled == endScaled ? 0.0 : (scaledPosition - startScaled) / (endScaled - startScaled);
         return Math.round(fraction * (endTimeUs - startTimeUs)) + startTimeUs;
      } else {
         return 0L;
      }
   }

   public boolean e() {
      return false;
   }

   @Override
   public ParamPair getSeekPoints(long timeUs) {
      // Without a table the only seek point is time 0 at dataStart + dataLength, whatever time is
      // asked for.
      if (!isSeekable()) {
         TimePosition point = new TimePosition(0L, dataStart + this.dataLength);
         return new ParamPair(point, point);
      }

      // The time is clamped to 0 through durationUs and turned into a percentage. Its integer part
      // picks the table entry and its fraction interpolates toward the next; 25.5 percent between
      // entries 60 and 70 gives 65.
      long clampedTimeUs = Util.constrainValue(timeUs, 0L, durationUs);
      double percent = (double) clampedTimeUs * 100.0 / this.durationUs;
      double scaledPosition = 0.0;
      // Zero percent or less stays at 0 and 100 or more jumps to 256, which keeps index within 0
      // to 99.
      if (!(percent <= 0.0)) {
         if (percent >= 100.0) {
            scaledPosition = 256.0;
         } else {
            int index = (int) percent;
            long[] toc = tableOfContents;
            toc.getClass();
            double start = toc[index];
            double end;
            if (index == 99) {
               end = 256.0;
            } else {
               end = toc[index + 1];
            }

            scaledPosition = (end - start) * (percent - index) + start;
         }
      }

      double fraction = scaledPosition / 256.0;
      long size = dataSize;
      // Clamps the offset between dataLength and dataSize - 1; a fraction of 0.5 with a dataSize
      // of 10000 gives 5000.
      long offset = Util.constrainValue(Math.round(fraction * size), (long) this.dataLength, size - 1L);
      TimePosition point = new TimePosition(clampedTimeUs, dataStart + offset);
      return new ParamPair(point, point);
   }

   @Override
   public int getAverageRate() {
      return bitrate;
   }

   @Override
   public long getDurationUs() {
      return durationUs;
   }
}
