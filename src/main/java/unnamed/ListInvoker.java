package unnamed;

import kotlin.Unit;
import java.util.ArrayList;

/**
 * Mode 0 writes the list into firstTable and any other mode into secondTable. Both use the
 * connection passed to invoke and return Unit.INSTANCE.
 */
public final class ListInvoker implements OneArgFunction {
    public final int mode;
    public final BrowseCache owner;
    public final ArrayList list;

    public ListInvoker(BrowseCache browseCache, ArrayList list, int i) {
        this.mode = i;
        this.owner = browseCache;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ArrayList list = this.list;
        BrowseCache owner = this.owner;
        DatabaseConnection connection = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                // getClass() works as a null check: a null connection throws NullPointerException
                // before any write.
                connection.getClass();
                owner.firstTable.insertAll(connection, list);
                return unit;
            default:
                connection.getClass();
                owner.secondTable.insertAll(connection, list);
                return unit;
        }
    }
}
