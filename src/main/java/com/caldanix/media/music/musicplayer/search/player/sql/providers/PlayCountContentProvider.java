/*
 * Exposes the play_count table of play_count.db as a ContentProvider. Match code 10 addresses the
 * whole table and code 20 (play_count/#) a single row by _id. Each operation matches the URI, runs
 * SQL through the database from databaseHelper, which is created in onCreate, and calls
 * notifyChange so cursors that query registered on that URI are told to reload. Unmatched URIs go
 * to Assertions.throwIllegalArgumentWithValue with "Unknown URI: ".
 */
package com.caldanix.media.music.musicplayer.search.player.sql.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.Assertions;
import unnamed.CoroutineErrors;
import unnamed.DatabaseHelper;
import unnamed.Logger2;

public class PlayCountContentProvider extends ContentProvider {
    public static final UriMatcher uriMatcher;
    public DatabaseHelper databaseHelper;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        int deleted = 0;
        switch(match) {
        // Whole-table delete passes the caller's selection through unchanged, so a null selection
        // deletes every row.
        case 10:

            deleted = db.delete("play_count", selection, selectionArgs);
            break;

        case 20:
            // For URI play_count/7 with selection "play_count>3", the clause becomes "_id=7 and
            // play_count>3".
            String id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection)) {
                deleted = db.delete("play_count", "_id=" + id, (String[])null);
            } else {
                deleted = db.delete("play_count", Logger2.concatFour("_id=", id, " and ", selection), selectionArgs);
            }
            break;

        default:
            Assertions.throwIllegalArgumentWithValue(uri, "Unknown URI: ");
            return 0;
        }

        // Observers are notified even when no row was deleted, unlike update, which notifies only
        // when the count is above zero.
        this.getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        if (match != 10) {
            if (match != 20) {
                Assertions.throwIllegalArgumentWithValue(uri, "Unknown URI: ");
                return 0;
            }

            String id = uri.getLastPathSegment();
            int updated;
            if (TextUtils.isEmpty(selection)) {
                updated = db.update("play_count", values, Logger2.concatTwo("_id=", id), (String[])null);
            } else {
                updated = db.update("play_count", values, Logger2.concatFour("_id=", id, " and ", selection), selectionArgs);
            }

            // The variable match is reused to hold the updated row count, so both branches return
            // through the same check below.
            match = updated;
        } else {
            match = db.update("play_count", values, selection, selectionArgs);
        }

        if (match > 0) {
            this.getContext().getContentResolver().notifyChange(uri, null);
        }

        return match;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        int match = uriMatcher.match(uri);
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        if (match == 10) {
            long rowId = db.insert("play_count", (String)null, values);
            // SQLiteDatabase.insert returns -1 on failure. In that case no notification is sent,
            // yet "play_count/-1" is still returned.
            if (rowId != -1L) {
                this.getContext().getContentResolver().notifyChange(uri, null);
            }

            // The returned URI is relative and has no authority. For example, row 12 gives
            // "play_count/12".
            return Uri.parse("play_count/" + rowId);
        } else {
            Assertions.throwIllegalArgumentWithValue(uri, "Unknown URI: ");
            return null;
        }
    }

    @Override
    public final boolean onCreate() {
        this.databaseHelper = new DatabaseHelper(this.getContext(), "play_count.db", null, 2);
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        String[] availableColumns = new String[]{"_id", "play_count", "time_played"};
        // A null projection selects all columns. Any name outside the three listed, such as
        // {"_id", "title"}, is reported and the query returns null.
        if (projection != null && !(new HashSet(Arrays.asList(availableColumns))).containsAll(new HashSet(Arrays.asList(projection)))) {
            CoroutineErrors.report("Unknown columns in PROJECTION");
            return null;
        } else {
            builder.setTables("play_count");
            int match = uriMatcher.match(uri);
            if (match != 10) {
                if (match != 20) {
                    Assertions.throwIllegalArgumentWithValue(uri, "Unknown URI: ");
                    return null;
                }

                // SQLiteQueryBuilder ANDs this appended clause with the caller's selection.
                builder.appendWhere("_id=" + uri.getLastPathSegment());
            }

            Cursor cursor = builder.query(this.databaseHelper.getWritableDatabase(), projection, selection, selectionArgs, (String)null, (String)null, sortOrder);
            // Registering the request URI ties this cursor to notifyChange calls made on that same
            // URI by delete, update or insert.
            cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
            return cursor;
        }
    }

    @Override
    public final String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    static {
        // A URI that matches no pattern yields -1. Because "#" matches only digits, play_count/abc
        // gets -1 as well.
        UriMatcher matcher = new UriMatcher(-1);
        matcher.addURI("frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider", "play_count", 10);
        matcher.addURI("frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider", "play_count/#", 20);
        uriMatcher = matcher;
    }
}
