package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default Firebase app as the messaging copy reads it: its application context and its
 * components.
 */
public final class AppInstance {
    public final FirebaseApp app;
    public final Context applicationContext;

    private AppInstance(FirebaseApp app) {
        this.app = app;
        this.applicationContext = app.getApplicationContext();
    }

    /** The default app; IllegalStateException when it was not initialized. */
    public static AppInstance getInstance() {
        return new AppInstance(FirebaseApp.getInstance());
    }

    /** IllegalStateException when the app was deleted. */
    public void checkNotDeleted() {
        app.getApplicationContext();
    }

    public Object getComponent(Class type) {
        return app.get(type);
    }
}
