/*
 * Loads one MediaStore playlist and its member tracks through the ContentResolver for local
 * playback. read queries the playlist row first, which throws IllegalArgumentException if the row
 * is missing. It then queries the members table, whose songs come back sorted by play order.
 * Result pairs the two.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.PlaylistRecord;
import unnamed.Song2;

/**
 * Reads playlist row + member songs from MediaStore for local playback.
 */
public final class SystemPlaylistPlaybackReader {

    private SystemPlaylistPlaybackReader() {
    }

    public static final class Result {
        public final PlaylistRecord playlist;
        public final List<Song2> songs;

        private Result(PlaylistRecord playlist, List<Song2> songs) {
            this.playlist = playlist;
            this.songs = songs;
        }
    }

    /**
     * The playlist row is read first, so a missing playlist fails before the members query runs.
     */
    public static Result read(Context context, long playlistId) {
        ContentResolver resolver = context.getContentResolver();
        PlaylistRecord playlist = readPlaylist(resolver, playlistId);
        List<Song2> songs = readSongs(resolver, playlistId);
        return new Result(playlist, songs);
    }

    private static PlaylistRecord readPlaylist(ContentResolver resolver, long playlistId) {
        Uri uri = ContentUris.withAppendedId(
                MediaStore.Audio.Playlists.getContentUri("external"), playlistId);
        // Try-with-resources closes the cursor. A null cursor or an empty result both raise the
        // same exception.
        try (Cursor cursor = resolver.query(uri, PlaylistRecord.PROJECTION, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("Playlist not found: " + playlistId);
            }
            PlaylistRecord playlist = new PlaylistRecord();
            playlist.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID));
            playlist.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME));
            // The type is 5 by default and becomes 4 only when the name exactly equals the app's
            // fav_title string in the current locale.
            playlist.type = 5;
            // Needs MusicPlayerApplication.getInstance() to be non-null at this point.
            String favName = MusicPlayerApplication.getInstance().getString(R.string.fav_title);
            if (favName.equals(playlist.name)) {
                playlist.type = 4;
            }
            return playlist;
        }
    }

    private static List<Song2> readSongs(ContentResolver resolver, long playlistId) {
        Uri membersUri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // Copied into an ArrayList because Arrays.asList is fixed-size. Song2's own columns are
        // kept so that new Song2(cursor) can read them.
        List<String> projection = new ArrayList<>(Arrays.asList(Song2.getProjection()));
        projection.add(MediaStore.Audio.Playlists.Members._ID);
        projection.add(MediaStore.Audio.Playlists.Members.AUDIO_ID);
        projection.add(MediaStore.Audio.Playlists.Members.PLAY_ORDER);

        List<Song2> songs = new ArrayList<>();
        try (Cursor cursor = resolver.query(membersUri, projection.toArray(new String[0]), null, null, null)) {
            // A null members cursor gives an empty list rather than an exception, unlike
            // readPlaylist.
            if (cursor == null) {
                return songs;
            }
            int audioIdCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID);
            int idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members._ID);
            int playOrderCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.PLAY_ORDER);
            while (cursor.moveToNext()) {
                // id and audioId are overwritten from the members AUDIO_ID column, because in the
                // members table _ID is the membership row, not the audio file.
                Song2 song = new Song2(cursor);
                song.id = song.audioId = cursor.getLong(audioIdCol);
                cursor.getLong(idCol);
                song.playOrder = cursor.getLong(playOrderCol);
                songs.add(song);
            }
        }

        // Lowest PLAY_ORDER comes first, so orders 3,1,2 become 1,2,3. Collections.sort is
        // stable, so ties keep cursor order.
        Collections.sort(songs, Comparator
                .comparingLong(SystemPlaylistPlaybackReader::getPlayOrder));
        return songs;
    }

    /**
     * Public so it can serve as the sort key in readSongs.
     */
    public static long getPlayOrder(Song2 song) {
        return song.playOrder;
    }

}
