/*
 * Turns a broadcast into a playback command. It reads the command name from the
 * local_playback_command extra and parses it by exact enum name. The command then goes to the
 * Media3 dispatcher with the widget-control and prefer-remote flags, using the application
 * context. A null intent or a missing extra is ignored.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import kotlin.Result;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class LocalPlaybackCommandReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String raw = intent.getStringExtra("local_playback_command");
        if (raw == null) {
            return;
        }
        // An unknown or misspelled name makes valueOf throw. The throwable is wrapped in a
        // Result.Failure, which maps to null, so the broadcast is dropped without any error.
        Object parsedResult;
        try {
            parsedResult = LocalPlaybackCommand.valueOf(raw);
        } catch (Throwable throwable) {
            parsedResult = new Result.Failure(throwable);
        }
        LocalPlaybackCommand command = parsedResult instanceof Result.Failure ? null : (LocalPlaybackCommand) parsedResult;
        if (command == null) {
            return;
        }
        boolean widgetControl = intent.getBooleanExtra("extra_widget_control", false);
        boolean preferRemotePlayback = intent.getBooleanExtra("extra_prefer_remote_playback", false);
        Context appContext = context.getApplicationContext();
        Media3LocalPlaybackCommandDispatcher.INSTANCE.dispatch(appContext, command, widgetControl, preferRemotePlayback);
    }
}
