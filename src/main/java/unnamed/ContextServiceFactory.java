/*
 * Builds one app-wide object from the application context each time invoke() runs, with type
 * choosing which. Types 0 to 2 give repositories, 3 gives a blacklist and 4 gives the private
 * shared preferences file named pref_radio_genre. Each call constructs a new repository or
 * blacklist, so any reuse is up to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Application;
import android.content.Context;

import java.util.Objects;

public final class ContextServiceFactory implements Function0 {

    public final int type;

    public final Application application;

    public ContextServiceFactory(Application application, int type) {
        this.type = type;
        this.application = application;
    }

    @Override public Object invoke() {
        Context context = application;
        switch (type) {
            case 0:
                // The application context, not the Application itself, is passed on;
                // requireNonNull throws if it is null.
                return (Object) new RadioRepository(
                        Objects.requireNonNull(context.getApplicationContext()));
            case 1:
                return (Object) new RadioPlaylistRepo(
                        Objects.requireNonNull(context.getApplicationContext()));
            case 2:
                return (Object) new StationRepository(
                        Objects.requireNonNull(context.getApplicationContext()));
            case 3:
                return (Object) new RadioBlacklist(
                        Objects.requireNonNull(context.getApplicationContext()));
            case 4:
                return (Object) context.getApplicationContext()
                        .getSharedPreferences("pref_radio_genre", Context.MODE_PRIVATE);
            // Any type other than 0 to 4 gives the same kind of object as type 1.
            default:
                return (Object) new RadioPlaylistRepo(
                        Objects.requireNonNull(context.getApplicationContext()));
        }
    }
}
