package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A query whose IN list may be too long for one statement: each next() takes as many of the
 * remaining arguments as SQLite's argument limit allows, so a caller loops while remaining has
 * more. batchCount tells how many sub-queries ran, and so whether rows need re-sorting.
 */
public final class BatchQuery {
    private static final int LIMIT = 900;
    public final SqlDatabase database;
    public final String head;
    public final List argsHead;
    public final Iterator remaining;
    public final String tail;
    public int batchCount;

    public BatchQuery(SqlDatabase database, String head, List argsHead, List argsIter, String tail) {
        this.database = database;
        this.head = head;
        this.argsHead = argsHead;
        this.remaining = argsIter.iterator();
        this.tail = tail;
    }

    public SqlQuery next() {
        batchCount++;
        ArrayList args = new ArrayList(argsHead);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; remaining.hasNext() && i < LIMIT - argsHead.size(); i++) {
            if (i > 0) {
                placeholders.append(", ");
            }
            placeholders.append("?");
            args.add(remaining.next());
        }
        return database.query(head + placeholders + tail).binding(args.toArray());
    }
}
