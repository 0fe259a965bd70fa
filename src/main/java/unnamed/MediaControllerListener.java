/*
 * Receives the events of a MediaController session, which holds it as its callback field; each
 * method names the controller it came from, so one listener can serve several controllers.
 */
package unnamed;

import androidx.media3.session.SessionCommands;
import com.google.common.util.concurrent.ListenableFuture;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.List;

/**
 * Callbacks delivered by a MediaController session. The two methods returning ListenableFuture
 * let the implementation reply asynchronously.
 */
public interface MediaControllerListener {
   void onAvailableSessionCommandsChanged(MediaController session, SessionCommands availableCommands);

   void onCustomLayoutChanged(MediaController session, List customLayout);

   void onMediaButtonPreferencesChanged(MediaController session, List mediaButtonPreferences);

   void onDisconnected(MediaController session);

   ListenableFuture onCustomCommand(MediaController session, CustomCommand customCommand, Bundle args);

   void onError(MediaController session, SessionErrorCause errorCause);

   /**
    * Unlike onCustomLayoutChanged, which returns nothing, this variant answers through the
    * returned future, so the implementation can finish its reply later.
    */
   ListenableFuture onSetCustomLayout(MediaController session, List customLayout);

   void onSessionActivityChanged(MediaController session, PendingIntent sessionActivity);

   void onExtrasChanged(MediaController session, Bundle extras);
}
