/*
 * Opens the SQLite database holding a single custom_artwork table and exposes the content URI for
 * it. onCreate builds the table, and onUpgrade rebuilds it from scratch for old schema versions.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public final class CustomArtworkDatabaseHelper extends SQLiteOpenHelper {
	public static final Uri CONTENT_URI;

	static {
		Uri uri = Uri.parse("content://custom_artwork.contentprovider.example/custom_artwork");
		uri.getClass();
		CONTENT_URI = uri;
	}

	public CustomArtworkDatabaseHelper(Context context, String s, SQLiteDatabase.CursorFactory sqlitedatabase_cursorfactory, int i) {
		super(context, s, sqlitedatabase_cursorfactory, i);
	}

	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase.getClass();
		// Because _key is declared unique with "on conflict replace", inserting a row whose key
		// already exists makes SQLite replace the old row.
		sqlitedatabase.execSQL("create table if not exists custom_artwork(_id integer primary key autoincrement, _key text not null unique on conflict replace, type integer, _data text);");
	}

	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		sqlitedatabase.getClass();
		// An upgrade from any version below 5 drops the table, losing every stored row, and
		// recreates it empty; upgrades from version 5 or later leave the table untouched.
		if(i < 5) {
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS custom_artwork");
			sqlitedatabase.execSQL("create table if not exists custom_artwork(_id integer primary key autoincrement, _key text not null unique on conflict replace, type integer, _data text);");
		}
	}
}
