package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * A holder whose fields play the role chosen by how it is made. For a content query it holds the
 * uri, projection, selection and sort order. For a module being built it holds the context and
 * the clock, pool and policy the builder fills in. For event uploads it holds the work queue, the
 * event store and the scheduler.
 */
public final class QueryParams {
    public Object uri;
    public Object projection;
    public Object selection;
    public Object sortOrder;

    public Object context;
    public Object clock;
    public MultiRoleDelegate pool;
    public Object policy;

    public Object queue;
    public Object store;
    public Object scheduler;

    public QueryParams() {
    }

    public QueryParams(Context context) {
        this.context = context;
    }

    public QueryParams(Uri uri, String[] projection, String selection, String sortOrder) {
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.sortOrder = sortOrder;
    }

    public QueryParams(Object queue, Object store, Object scheduler) {
        this.queue = queue;
        this.store = store;
        this.scheduler = scheduler;
    }
}
