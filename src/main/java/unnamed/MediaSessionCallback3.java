package unnamed;

import androidx.media3.session.SessionCommands;
import com.google.common.util.concurrent.ListenableFuture;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.List;

/**
 * Callbacks delivered by a PlaybackService2 session. The two methods returning ListenableFuture
 * let the implementation reply asynchronously.
 */
public interface MediaSessionCallback3 {
   void onAvailableSessionCommandsChanged(PlaybackService2 session, SessionCommands availableCommands);

   void onCustomLayoutChanged(PlaybackService2 session, List customLayout);

   void onMediaButtonPreferencesChanged(PlaybackService2 session, List mediaButtonPreferences);

   void onDisconnected(PlaybackService2 session);

   ListenableFuture onCustomCommand(PlaybackService2 session, CustomCommand customCommand, Bundle args);

   void onError(PlaybackService2 session, SessionErrorCause errorCause);

   ListenableFuture onSetCustomLayout(PlaybackService2 session, List customLayout);

   void onSessionActivityChanged(PlaybackService2 session, PendingIntent sessionActivity);

   void onExtrasChanged(PlaybackService2 session, Bundle extras);
}
