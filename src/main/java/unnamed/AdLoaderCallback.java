package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;

/**
 * A small holder that several classes share, each using its own fields: the builder of dropped
 * event counts (first, entries, last, label), a holder of a listener notifier (delegate, target),
 * the starter of the messaging service (getInstance), a pager's lock and slots, and the builder of
 * a media route descriptor (bundle). kind 6 is a connection pool.
 */
public final class AdLoaderCallback {
    private static AdLoaderCallback instance;

    public final int kind;
    public Object first;
    public Object entries;
    public Object last;
    public Object label;
    public Object delegate;
    public Object target;
    public Object pendingIntents;
    public Object serviceClassName;
    public Object lock;
    public Object pendingSource;
    public Object prependSlot;
    public Object appendSlot;
    public Object bundle;
    private Boolean hasWakeLockPermission;

    public AdLoaderCallback() {
        this(0);
    }

    public AdLoaderCallback(int kind) {
        this.kind = kind;
    }

    /** A route descriptor's bundle, starting with the route's id and name. */
    public AdLoaderCallback(String id, String name) {
        this(2);
        Bundle routeBundle = new Bundle();
        routeBundle.putString("id", id);
        routeBundle.putString("name", name);
        this.bundle = routeBundle;
    }

    /** The one starter of the messaging service, with its queue of intents to deliver. */
    public static synchronized AdLoaderCallback getInstance() {
        if (instance == null) {
            instance = new AdLoaderCallback(1);
            instance.pendingIntents = new ArrayDeque();
        }
        return instance;
    }

    /** Whether the service is started under a wake lock: only when the app holds WAKE_LOCK. */
    public boolean useWakefulStart(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        return hasWakeLockPermission;
    }
}
