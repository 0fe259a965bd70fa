/*
 * A Cast pending call carrying one media queue item, a start index, a play position and optional
 * custom JSON. When run against a connection, it wraps the item in a one-element array. It then
 * hands that array, these values and the service returned by c() to the player's b.zzD.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzat;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class LoadMediaQueueCall extends com.google.android.gms.cast.p {
   public final MediaQueueItem queueItem;
   public final int startIndex;
   public final long playPosition;
   public final JSONObject customData;
   public final RemoteMediaPlayer player;

   public LoadMediaQueueCall(RemoteMediaPlayer player, GoogleApiClient client, MediaQueueItem queueItem, int startIndex, long playPosition, JSONObject customData) {
      super(player, client);
      this.queueItem = queueItem;
      this.startIndex = startIndex;
      this.playPosition = playPosition;
      this.customData = customData;
      this.player = player;
   }

   @Override
   public final void zza(zzx connection) {
      try {
         zzat service = this.c();
         MediaQueueItem[] items = new MediaQueueItem[]{this.queueItem};
         this.player.b.zzD(service, items, this.startIndex, 0, 0, this.playPosition, this.customData);
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, leaves zza unchanged and unwrapped even though
         // the signature declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception object is thrown as is. The
      // RuntimeException return type only lets callers write throw; the method never returns.
      throw (T) thrown;
   }
}
