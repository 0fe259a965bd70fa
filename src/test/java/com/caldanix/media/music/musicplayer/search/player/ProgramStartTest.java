package com.caldanix.media.music.musicplayer.search.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privelor.jukebox.RadioPlaybackService;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import unnamed.WebServiceHosts;
import webservices.StandInWebServer;

/**
 * Starts the program as the launcher would (or with -Dstart.action, -Dstart.data and
 * -Dstart.extras=key=value,...), prints the shown text and the logged warnings and errors, draws
 * target/start.png, then taps through the bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The program's start work runs once per process (MusicPlayerApplication.initialize), so the case
// that waits for its 10 s job runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProgramStartTest {

    private static String catalogue;

    /**
     * Before the Application is made: the web services' stand-in (stubs/webservices) starts on 127.0.0.1 and the
     * setting media.services.base points the app at it; connections to any other host go to a closed local port.
     */
    @BeforeClass
    public static void startWebServices() throws IOException {
        catalogue = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(StandInWebServer.CATALOGUE)));
        System.setProperty(WebServiceHosts.PROPERTY, new StandInWebServer().base);
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return "127.0.0.1".equals(uri.getHost()) ? List.of(Proxy.NO_PROXY)
                        : List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Test
    public void theHomeScreenShows() throws Exception {
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        if (System.getProperty("start.action") == null) intent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (System.getProperty("start.data") != null) intent.setData(Uri.parse(System.getProperty("start.data")));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // Robolectric binds no service by itself: the two playback services are bound as Android would.
        bindable(LocalPlaybackService.class, MediaSessionService.SERVICE_INTERFACE);
        bindable(RadioPlaybackService.class, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // MainActivity handles its launch intent 350 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen text: " + shownText(decor, new ArrayList<>()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<BottomNavigationView> navs = new ArrayList<>();
        findNavs(decor, navs);
        List<String> tabs = new ArrayList<>();
        for (BottomNavigationView nav : navs) {
            for (int i = 0; i < nav.getMenu().size(); i++) tabs.add(nav.getMenu().getItem(i).getTitle().toString());
        }
        for (BottomNavigationView nav : navs) {
            for (int i = 0; i < nav.getMenu().size(); i++) {
                nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
                // The tab's directory answers on background threads: its list shows once they came (10 s at most).
                for (int wait = 0; wait < 100 && shownText(decor, new ArrayList<>()).stream().noneMatch(ProgramStartTest::fromCatalogue); wait++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(100);
                }
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Tab " + nav.getMenu().getItem(i).getTitle() + ": " + shownText(decor, new ArrayList<>()));
            }
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) System.out.println("LOG " + (item.type == Log.WARN ? "W/" : "E/") + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + Log.getStackTraceString(item.throwable)));
        }
        assertTrue("bottom tabs: " + tabs, tabs.contains("Radio") && tabs.contains("Podcasts") && tabs.contains("Library"));
    }

    @Test
    public void aCacheOfAnOlderVersionIsClearedAfterTheStart() throws Exception {
        // An older version left files in its "http" and "thumbs" disk caches.
        java.io.File http = MusicPlayerApplication.getDiskCacheDir("http");
        java.io.File thumbs = MusicPlayerApplication.getDiskCacheDir("thumbs");
        for (java.io.File dir : new java.io.File[]{http, thumbs}) {
            assertTrue(dir.mkdirs());
            try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, "entry.0"))) {
                out.write(1);
            }
        }
        // The start's deleteOldResources job (10 s after the start) removes both.
        for (int wait = 0; wait < 200 && (http.exists() || thumbs.exists()); wait++) Thread.sleep(100);
        assertTrue(!http.exists() && !thumbs.exists());
    }

    /** A text of the stand-in's catalogue (a station's, genre's or show's name). */
    private static boolean fromCatalogue(String text) {
        return catalogue.contains("\": \"" + text + "\"");
    }

    private static void bindable(Class<? extends Service> service, String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, service));
        IBinder binder = Robolectric.buildService(service, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    private static List<String> shownText(View view, List<String> text) {
        if (!view.isShown()) return text;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) text.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownText(((ViewGroup) view).getChildAt(i), text);
        }
        return text;
    }

    private static void findNavs(View view, List<BottomNavigationView> navs) {
        if (view instanceof BottomNavigationView && view.isShown()) navs.add((BottomNavigationView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findNavs(((ViewGroup) view).getChildAt(i), navs);
        }
    }
}
