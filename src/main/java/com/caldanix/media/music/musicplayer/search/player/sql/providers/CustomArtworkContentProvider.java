package com.caldanix.media.music.musicplayer.search.player.sql.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.Assertions;
import unnamed.CustomArtworkDatabaseHelper;

/**
 * Serves the custom_artwork table (CustomArtworkDatabaseHelper.CONTENT_URI): the artwork the user
 * chose per key. The application reads every row at start, the artwork dialogs and the backup
 * restore insert rows (a row with a key already stored replaces it), and clearing a choice deletes
 * by key.
 */
public class CustomArtworkContentProvider extends ContentProvider {
    public static final UriMatcher uriMatcher;
    public CustomArtworkDatabaseHelper databaseHelper;

    @Override
    public final boolean onCreate() {
        // Version 5: the helper's onUpgrade rebuilds the table for every version below it.
        this.databaseHelper = new CustomArtworkDatabaseHelper(this.getContext(), "custom_artwork.db", null, 5);
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        Cursor cursor = this.databaseHelper.getReadableDatabase().query("custom_artwork", projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long rowId = this.databaseHelper.getWritableDatabase().insert("custom_artwork", null, values);
        if (rowId == -1L) {
            return null;
        }
        this.getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(rowId));
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        int deleted = this.databaseHelper.getWritableDatabase().delete("custom_artwork", selection, selectionArgs);
        if (deleted > 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return deleted;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        int updated = this.databaseHelper.getWritableDatabase().update("custom_artwork", values, selection, selectionArgs);
        if (updated > 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return updated;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    private static void checkUri(Uri uri) {
        if (uriMatcher.match(uri) != 10) {
            Assertions.throwIllegalArgumentWithValue(uri, "Unknown URI: ");
        }
    }

    static {
        UriMatcher matcher = new UriMatcher(-1);
        matcher.addURI(CustomArtworkDatabaseHelper.CONTENT_URI.getAuthority(), "custom_artwork", 10);
        uriMatcher = matcher;
    }
}
