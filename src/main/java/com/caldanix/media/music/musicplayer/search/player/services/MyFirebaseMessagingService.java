/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is logged and then
 * passed to sendRegistrationToServer. For each incoming message, the sender is logged, a non-empty
 * data map is logged and handed to handleNow, and the notification body is logged when the message
 * carries one. sendNotification builds a notification on the channel named by
 * NOTIFICATION_CHANNEL_ID, and tapping it opens MainActivity.
 */
package com.caldanix.media.music.musicplayer.search.player.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.firebase.messaging.FirebaseMessagingService;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Map;

import unnamed.AudioUtil;
import unnamed.AppUtils2;
import androidx.core.app.NotificationCompat;
import unnamed.MessageFormatter;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override public void onNewToken(String token) {
		MessageFormatter.logConcat("Refreshed token: ", token, "MyFirebaseMessagingServ");
		sendRegistrationToServer(token);
	}

    private static final String TAG = "MyFirebaseMessagingServ";
	private static final int NOTIFICATION_ID = 151;

    /**
     * Data and notification payloads are checked separately, so one message can carry both and
     * each part is logged on its own.
     */
    @Override public void onMessageReceived(RemoteMessage remoteMsg) {
		AppLog.d("MyFirebaseMessagingServ", "From: " + remoteMsg.getFrom());
		// A message with an empty data map skips handleNow, so handleNow receives only maps with
		// at least one entry from this path.
		if (remoteMsg.getData().size() > 0) {
			AppLog.d("MyFirebaseMessagingServ", "Message data payload: " + remoteMsg.getData());
			handleNow(remoteMsg.getData());
		}

		// The notification payload is built lazily from the message bundle
		RemoteMessage.Notification payload = remoteMsg.getNotification();

		String body;
		if (payload != null) {
			StringBuilder builder = new StringBuilder("Message Notification Body: ");
			body = payload.getBody();
			AppUtils2.appendAndLogDebug(builder, body, "MyFirebaseMessagingServ");
		}

	}

	private void sendNotification(String str) {
		Intent intent = new Intent(this, MainActivity.class);
		// If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities
		// above it rather than stacking a new copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Android 12 and later require a PendingIntent to declare its mutability, and
		// FLAG_IMMUTABLE meets that. Request code 0 means every call reuses the same PendingIntent
		// slot.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder builder= new NotificationCompat.Builder(this, "shuttle_notif_channel");
		builder.setSmallIcon(R.mipmap.ic_launcher_round);
		builder.setContentTitle(this.getString(R.string.app_name));
		builder.setContentText(str);
		builder.setAutoCancel(true);
		builder.setSound(soundUri);
		builder.setContentIntent(pendingIntent);
		NotificationManager manager = (NotificationManager)this.getSystemService("notification");
		// Notification channels exist only from API 26. Creating a channel whose ID already exists
		// leaves its settings unchanged, so doing it on every call is harmless. On older versions
		// the builder ignores the channel ID.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel ch = new NotificationChannel("shuttle_notif_channel", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
			manager.createNotificationChannel(ch);
		}

		// The fixed ID 151 makes each posted notification replace the previous one. A
		// RuntimeException while posting is logged instead of ending the service.
		try {
			manager.notify(NOTIFICATION_ID, builder.build());
		} catch (RuntimeException e) {
			AudioUtil.logError("MyFirebaseMessagingServ", "Error posting notification", e);
		}

	}

	private void handleNow(Map<String, String> data) {
		AppLog.d("MyFirebaseMessagingServ", "Short lived task is done.");
		if (data != null && data.containsKey("version")) {
			AppLog.d("MyFirebaseMessagingServ", "Ignoring non-driver-relevant remote version notification.");
		}

	}

	private void sendRegistrationToServer(String token) {
	}

	public static final String NOTIFICATION_CHANNEL_ID = "shuttle_notif_channel";
}
