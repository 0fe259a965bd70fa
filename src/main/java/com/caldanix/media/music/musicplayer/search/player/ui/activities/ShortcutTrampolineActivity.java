/*
 * Turns a launcher shortcut intent into an action, chosen by its action string, and finishes in
 * every path. Play and shuffle start library playback commands, playlist and folder shortcuts open
 * MainActivity with an intent it builds from the action, and a missing or unrecognized action
 * opens MainActivity plainly.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommand;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackCommands;

import androidx.activity.EdgeToEdge;
import unnamed.AppActivity;

/**
 * ShortcutTrampolineActivity routes shortcut intents to playback commands or the main screen.
 */
public class ShortcutTrampolineActivity extends AppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);

		String action = getIntent().getAction();
		// Without this early return the switch below would throw on a null action.
		if (action == null) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return;
		}

		switch (action) {
			case "com.caldanix.media.music.musicplayer.search.player.shortcuts.PLAY":
				LocalPlaybackCommands.launch(this, LocalPlaybackCommand.PLAY_LIBRARY, false);
				finish();
				break;
			case "com.caldanix.media.music.musicplayer.search.player.shortcuts.SHUFFLE":
				LocalPlaybackCommands.launch(this, LocalPlaybackCommand.SHUFFLE_LIBRARY, false);
				finish();
				break;
			// Both cases share one path; only the forwarded action string tells them apart.
			case "com.caldanix.media.music.musicplayer.search.player.shortcuts.PLAYLIST":
			case "com.caldanix.media.music.musicplayer.search.player.shortcuts.FOLDERS":
				openLocalMusic(action);
				finish();
				break;
			default:
				startActivity(new Intent(this, MainActivity.class));
				finish();
				break;
		}
	}

	/**
	 * MainActivity.createLocalMusicShortcutIntent receives the unchanged action string.
	 */
	private void openLocalMusic(String action) {
		startActivity(MainActivity.createLocalMusicShortcutIntent(this, action));
	}
}
