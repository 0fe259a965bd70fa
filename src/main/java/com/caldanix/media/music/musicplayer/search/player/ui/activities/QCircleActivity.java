/*
 * A small player screen whose buttons act on the playback client that is active when the screen is
 * created. onCreate finds the two text views and wires the previous, play/pause and next buttons
 * to that client. The listener is added to the same client in onStart and removed in onStop, so it
 * is registered only while the screen is visible. The static onPlaybackSnapshot writes a
 * snapshot's current song into the text views. It does nothing before onCreate has found the views
 * or after onDestroy has cleared them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackItem;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.PlaybackListenerDispatcher;

/**
 * The small player shown in the window of a circle case cover: the current song and its artist,
 * with previous, play/pause and next. It shows over the lock screen while the cover is closed.
 */
public final class QCircleActivity extends Activity {
    /**
     * One final instance, so the object removed in onStop is the same one that onStart added.
     */
    public final PlaybackListenerDispatcher playbackListener = new PlaybackListenerDispatcher(4, this);
    /**
     * Read once in onCreate. A client that becomes active later is not picked up by this screen.
     */
    public LocalPlaybackClient client;
    public TextView titleView;
    public TextView artistView;

    /** Shows the song the snapshot plays. */
    public static void onPlaybackSnapshot(QCircleActivity activity, LocalPlaybackSnapshot snapshot) {
        // The views are null before onCreate finds them and after onDestroy clears them, so a late
        // snapshot is dropped.
        if (activity.titleView == null) {
            return;
        }
        LocalPlaybackItem item = snapshot.getCurrentItem();
        // A snapshot with no current item blanks both lines rather than keeping the previous song.
        activity.titleView.setText(item != null ? item.getTitle() : "");
        activity.artistView.setText(item != null ? item.getArtistName() : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_qcircle);
        titleView = findViewById(R.id.qcircle_title);
        artistView = findViewById(R.id.qcircle_artist);
        // Must be set here, before onStart registers the listener. The click lambdas read this
        // field when a button is tapped.
        client = LocalPlaybackClients.getActive();
        findViewById(R.id.qcircle_previous).setOnClickListener(v -> client.skipPrevious(false));
        findViewById(R.id.qcircle_play_pause).setOnClickListener(v -> client.togglePlayback());
        findViewById(R.id.qcircle_next).setOnClickListener(v -> client.skipNext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        client.addListener(playbackListener);
    }

    @Override
    protected void onStop() {
        // Removed before super.onStop, while the client reference is still the one the listener
        // was added to.
        client.removeListener(playbackListener);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing the views makes any later onPlaybackSnapshot call a no-op.
        titleView = null;
        artistView = null;
        super.onDestroy();
    }
}
