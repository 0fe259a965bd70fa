package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * The values of GlobalRouter that ValueHolder reads; the one router of the app, with its routes and
 * the handler that tells its callbacks of route changes on the main thread.
 */
public class GlobalRouter {
    public int requestedController;

    public Object requestedRoute;

    public int selectedController;

    public int selectedRoute;

    private static GlobalRouter instance;
    public final ArrayList routes = new ArrayList();
    public final CallbackHandler callbackHandler = new CallbackHandler();

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public static GlobalRouter getInstance() {
        if (instance == null) {
            instance = new GlobalRouter();
        }
        return instance;
    }

    public ArrayList getRoutes() {
        return routes;
    }

    /** Hands each posted event (what, route) to the router's callbacks on the main thread. */
    public static final class CallbackHandler extends Handler {
        public final ArrayList callbacks = new ArrayList();

        CallbackHandler() {
            super(Looper.getMainLooper());
        }

        public void post(int what, Object route) {
            obtainMessage(what, route).sendToTarget();
        }

        @Override
        public void handleMessage(Message message) {
            for (Object callback : new ArrayList(callbacks)) {
                ((Handler.Callback) callback).handleMessage(message);
            }
        }
    }
}
