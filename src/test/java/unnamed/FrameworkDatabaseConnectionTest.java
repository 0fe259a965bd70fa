package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkDatabaseConnectionTest {

    @Test
    public void boundValuesAreStoredAndQueriedByTheirTypes() {
        DatabaseConnection connection = new FrameworkDatabaseConnection(SQLiteDatabase.create(null));
        SqlStatement create = connection.prepare("CREATE TABLE `radio_recently_played` (`stationId` TEXT NOT NULL, `playedAt` INTEGER NOT NULL, `note` TEXT, PRIMARY KEY(`stationId`))");
        assertFalse(create.step());
        create.close();
        SqlStatement insert = connection.prepare("INSERT INTO radio_recently_played (stationId, playedAt, note) VALUES (?, ?, ?)");
        insert.bindText(1, "s1");
        insert.bindLong(2, 1700000000000L);
        insert.bindNull(3);
        insert.step();
        insert.close();

        SqlStatement query = connection.prepare("SELECT * FROM radio_recently_played WHERE playedAt > ?");
        query.bindLong(1, 1600000000000L);
        assertTrue(query.step());
        assertEquals(3, query.getColumnCount());
        assertEquals("s1", query.getText(0));
        assertEquals(1700000000000L, query.getLong(1));
        assertTrue(query.isNull(2));
        assertFalse(query.step());
        query.close();
        connection.close();
    }
}
