package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * A radio database statement built at run time (kind 1: the playlist item delete of
 * RadioPlaylistRepo), bound as the playlist id followed by each station id.
 */
public final class SqlArgAction implements OneArgFunction {
    public final int kind;
    public final long playlistId;
    public final String sql;
    public final List stationIds;

    public SqlArgAction(int kind, long playlistId, String sql, List stationIds) {
        this.kind = kind;
        this.playlistId = playlistId;
        this.sql = sql;
        this.stationIds = stationIds;
    }

    @Override
    public Object invoke(Object arg) {
        SqlStatement statement = ((DatabaseConnection) arg).prepare(sql);
        try {
            statement.bindLong(1, playlistId);
            int index = 2;
            for (Object stationId : stationIds) {
                statement.bindText(index++, (String) stationId);
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
