package unnamed;

import android.content.Context;

import com.privelor.jukebox.data.room.RadioMigrationDatabase;

import kotlin.Unit;

/**
 * Kinds 18, 22 and 28 of Transform: decompiled copies of served libraries' own functions that
 * read their internals (Room's blocking DAO transaction, a holder's data, Firestore's order-by
 * canonical id). Nothing in the program builds them, so they stay out of the build and keep their
 * numbers.
 */
public final class TransformLibraryCopies implements OneArgFunction {
    public final int switching_field;

    public TransformLibraryCopies(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 18: {
                Context context = (Context) obj;
                RoomTransactionRunner.performBlocking(RadioMigrationDatabase.databaseHolder.getInstance(context).favoritesDao().database, false, true, new DatabaseBlock(22));
                return Unit.INSTANCE;
            }
            case 22:
                return ((ValueHolder) obj).getData();
            case 28: {
                SortSpec sortSpec = (SortSpec) obj;
                // There is no separator between key and suffix: key "name" ascending gives
                // "nameasc".
                String suffix = sortSpec.direction == SortDirection.ASCENDING ? "asc" : "desc";
                return sortSpec.field.getKey().concat(suffix);
            }
            default:
                throw new IllegalArgumentException("TransformLibraryCopies: kind " + this.switching_field);
        }
    }
}
