package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.privelor.jukebox.RadioPlaybackService;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the program as ProgramStartTest does (once a test class: a session id may be used once), and finds what it shows. */
public final class AppLaunch {

    /** MainActivity started with intent, its two playback services bindable; no outside host is called. */
    public static MainActivity start(Intent intent) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? List.of(Proxy.NO_PROXY)
                        : List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        bindable(LocalPlaybackService.class, MediaSessionService.SERVICE_INTERFACE);
        bindable(RadioPlaybackService.class, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen = activity;
        return activity;
    }

    private static MainActivity screen;

    private static void bindable(Class<? extends Service> service, String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, service));
        IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The first added fragment of the type, searched through every child fragment manager. */
    public static <T> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !view.isShown());
        return found;
    }

    private static List<String> shown(View view, List<String> text) {
        if (!view.isShown()) return text;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) text.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) shown(((android.view.ViewGroup) view).getChildAt(i), text);
        }
        return text;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean() && screen != null) System.out.println("Shown: " + shown(screen.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(condition.getAsBoolean());
    }
}
