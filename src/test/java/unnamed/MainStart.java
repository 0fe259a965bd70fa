package unnamed;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privelor.jukebox.RadioPlaybackService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the program as the launcher does (ProgramStartTest's way) for the job tests: once per test class, as the local session id is taken for the JVM. */
final class MainStart {
    private MainStart() {
    }

    static MainActivity launch() throws InterruptedException {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    static MainActivity launch(Intent intent) throws InterruptedException {
        // Robolectric binds no service by itself: the two playback services are bound as Android would.
        bindable(LocalPlaybackService.class, MediaSessionService.SERVICE_INTERFACE);
        bindable(RadioPlaybackService.class, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(20);
        return activity;
    }

    private static void bindable(Class<? extends Service> service, String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, service));
        IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** Connections to any host but 127.0.0.1 go to a closed local port (as in ProgramStartTest). */
    static void noOutsideHosts() {
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? java.util.List.of(java.net.Proxy.NO_PROXY)
                        : java.util.List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }
            @Override public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
    }

    /** Runs the main looper n times, 50 ms apart (background loads go on meanwhile). */
    static void idle(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Taps the bottom tab with this title. */
    static void tab(MainActivity activity, String title) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(activity.getWindow().getDecorView()));
        while (!(views.peek() instanceof BottomNavigationView && views.peek().isShown())) {
            View view = views.pop();
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        BottomNavigationView nav = (BottomNavigationView) views.peek();
        for (int i = 0; i < nav.getMenu().size(); i++) {
            if (title.contentEquals(nav.getMenu().getItem(i).getTitle())) nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
        }
    }

    /** Opens the home toolbar's overflow and taps its item with this title. */
    static void overflow(MainActivity activity, String item) {
        activity.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.home_toolbar_more_action).performClick();
        LocalWebServices.find(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), item, false).performClick();
    }

    /** The texts shown under view. */
    static java.util.List<String> text(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof android.widget.TextView && ((android.widget.TextView) view).length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view.isShown() && view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(text(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
