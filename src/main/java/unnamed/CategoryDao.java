package unnamed;

import androidx.room.RoomDatabase;

/** The radio database's category cache DAO (radio_category_cache) and its insert adapter. */
public final class CategoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapters categoryAdapter = new EntityInsertAdapters(3);

    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }
}
