package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a web search for a song's lyrics, as the player and the radio metadata screen offer it.
 */
public final class LyricsSearch {
    private LyricsSearch() {
    }

    /**
     * Searches "title artist lyrics"; false when the title is blank or no app can search.
     */
    public static boolean open(Context context, String title, String artist) {
        if (title == null || title.trim().isEmpty()) {
            return false;
        }
        String query = (title.trim() + " " + (artist == null ? "" : artist.trim())).trim() + " lyrics";
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
