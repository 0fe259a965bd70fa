package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privelor.jukebox.RadioPlaybackService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Starts the program as ProgramStartTest does, once a test class (a session id is taken for the JVM), for the job tests. */
public final class JobsStart {
    private JobsStart() {
    }

    /** The playback services the launch made bindable, by class. */
    static final Map<Class<?>, Service> SERVICES = new HashMap<>();

    static MainActivity launch() throws InterruptedException {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static MainActivity launch(Intent intent) throws InterruptedException {
        noOutsideHosts();
        bindable(LocalPlaybackService.class, MediaSessionService.SERVICE_INTERFACE);
        bindable(RadioPlaybackService.class, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(20);
        return activity;
    }

    /** Connections to any host but 127.0.0.1 go to a closed local port: no outside host is called. */
    static void noOutsideHosts() {
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override public List<java.net.Proxy> select(java.net.URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? List.of(java.net.Proxy.NO_PROXY)
                        : List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }
            @Override public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
    }

    /**
     * The media store of LocalLibraryPlaybackTest (two songs, each a real WAV file of the 60 s the store lists, so a
     * song still plays through a test's steps under load), readable by the app.
     */
    static void songs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        for (int i = 0; i < 2; i++) {
            LocalLibraryPlaybackTest.Songs.files[i] = new java.io.File(app.getCacheDir(), "song" + i + ".wav");
            TaggerDialogTest.writeSilentWav(LocalLibraryPlaybackTest.Songs.files[i], 60);
        }
        Robolectric.setupContentProvider(LocalLibraryPlaybackTest.Songs.class, "media");
    }

    /** The first shown view of the type under view, or null. */
    public static <T extends View> T view(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = view(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void bindable(Class<? extends Service> service, String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, service));
        Service created = Robolectric.buildService(service, intent).create().get();
        SERVICES.put(service, created);
        IBinder binder = created.onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** Runs the main looper for n steps of 50 ms, its clock keeping pace with the real one the player threads run on. */
    static void idle(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) idle(1);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs start, then the main looper until a snapshot the local playback store published while it ran said
     * playing. The state is heard as it is published, not polled after a step: under load one step can outlast a
     * short song, whose playing state would then be over before the step ends.
     */
    static void waitForPlay(Runnable start) throws InterruptedException {
        java.util.concurrent.atomic.AtomicBoolean played = new java.util.concurrent.atomic.AtomicBoolean();
        kotlin.jvm.functions.Function1<LocalPlaybackSnapshot, kotlin.Unit> heard = snapshot -> {
            if (snapshot.isPlaying()) played.set(true);
            return kotlin.Unit.INSTANCE;
        };
        Media3LocalPlaybackControllerStore.INSTANCE.addSnapshotListener(heard);
        try {
            start.run();
            waitFor(played::get);
        } finally {
            Media3LocalPlaybackControllerStore.INSTANCE.removeSnapshotListener(heard);
        }
    }

    /** Taps the bottom tab with this title. */
    static void tab(MainActivity activity, String title) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(activity.getWindow().getDecorView()));
        while (!(views.peek() instanceof BottomNavigationView && views.peek().isShown())) {
            View view = views.pop();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        BottomNavigationView nav = (BottomNavigationView) views.peek();
        for (int i = 0; i < nav.getMenu().size(); i++) {
            if (title.contentEquals(nav.getMenu().getItem(i).getTitle())) nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
        }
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

    /** The shown views under root with this text or content description. */
    public static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(view -> !view.isShown());
        return found;
    }

    /** Opens the home toolbar's overflow and taps its item with this title. */
    static void overflow(MainActivity activity, String item) {
        activity.findViewById(frees.com.beautifulapps.media.music.musicplayer.search.player.R.id.home_toolbar_more_action).performClick();
        LocalWebServices.find(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), item, false).performClick();
    }

    /** The texts shown under view. */
    static List<String> text(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(text(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
