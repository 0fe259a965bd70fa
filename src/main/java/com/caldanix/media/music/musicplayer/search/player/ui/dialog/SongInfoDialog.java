package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.text.format.Formatter;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppAlertDialog;
import unnamed.DialogBuilder;
import unnamed.RadioStationUtils;
import unnamed.Song2;
import unnamed.StationPlaybackUtils;

/**
 * The song info dialog of the queue, the player and the song menu: the song's title over one
 * "label: value" line each for artist, album, duration, year, track, disc, path, file size and format.
 */
public final class SongInfoDialog {
    private SongInfoDialog() {
    }

    public static AppAlertDialog getDialog(Context context, Song2 song) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(line(context, R.string.artist_title, song.artistName));
        lines.add(line(context, R.string.album_title, song.albumName));
        lines.add(line(context, R.string.sort_song_duration, StationPlaybackUtils.formatDuration(song.durationMs)));
        // Year, track and disc are shown only when positive, as 0 means absent.
        if (song.year > 0) {
            lines.add(line(context, R.string.year_title, String.valueOf(song.year)));
        }
        if (song.trackNumber > 0) {
            lines.add(line(context, R.string.track_number, String.valueOf(song.trackNumber)));
        }
        if (song.discNumber > 0) {
            lines.add(line(context, R.string.disc_number, String.valueOf(song.discNumber)));
        }
        String path = song.path != null ? song.path : "";
        lines.add(line(context, R.string.song_info_path, path));
        if (song.size > 0L) {
            lines.add(line(context, R.string.song_info_file_size, Formatter.formatShortFileSize(context, song.size)));
        }
        int dot = path.lastIndexOf('.');
        String format = dot < 0 ? "" : path.substring(dot + 1).toUpperCase(Locale.ROOT);
        if (!format.isEmpty()) {
            lines.add(line(context, R.string.song_info_format, format));
        }
        AppAlertDialog dialog = new DialogBuilder(context).setTitle(song.title)
                .setMessage(String.join("\n", lines)).setPositiveButton(R.string.button_ok, null).create();
        dialog.setOnShowListener(d -> RadioStationUtils.applyDialogColors(dialog, context));
        return dialog;
    }

    private static String line(Context context, int labelRes, String value) {
        return context.getString(labelRes) + ": " + (value != null ? value : "");
    }

    /** The error handler of a song info load. */
    public static void handleError(Throwable error) {
        AppLog.e("SongInfoDialog", "song info failed", error);
    }

    /** The fallback error handler of a song info load. */
    public static void handleFallbackError(Throwable error) {
        AppLog.w("SongInfoDialog", "song info fallback failed", error);
    }
}
