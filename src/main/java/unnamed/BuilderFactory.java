/*
 * Static helpers that each return a fresh builder for a platform media-metrics event or a
 * ContentInfo; nothing is cached or shared between calls. These platform classes exist from API
 * 31, so callers have to check the SDK level before using them.
 */
package unnamed;

import android.content.ClipData;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.view.ContentInfo;

public abstract class BuilderFactory {
   public static NetworkEvent.Builder newNetworkEventBuilder() {
      return new NetworkEvent.Builder();
   }

   public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
      return new PlaybackErrorEvent.Builder();
   }

   public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
      return new PlaybackMetrics.Builder();
   }

   public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
      return new PlaybackStateEvent.Builder();
   }

   public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
      return new ContentInfo.Builder(clip, source);
   }
}
