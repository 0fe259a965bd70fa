/*
 * Four unrelated operations share one delegate object, and each casts it to the kind it needs,
 * throwing ClassCastException on any other kind. One answers a bottom navigation menu's selection
 * callback, and another appends map entries as key=value pairs joined by a joiner's separator. A
 * third opens a database connection only for the name the delegate is configured with. The last
 * builds a request path and sends headers on an outbound stream under that stream's state lock,
 * between trace calls.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import kotlin.text.StringsKt;
import androidx.fragment.app.Fragment;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.util.ArrayMap;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.exoplayer.video.VideoSink;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.util.Objects;
import java.util.Optional;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import okhttp3.ResponseBody;

/**
 * Members of TaggedWrapper that no code of the program builds or calls, moved here unchanged; this
 * class stays out of the build. They copy library internals: Material's bottom-navigation menu
 * callback (NavigationBarView's private selection listener), Guava's MapJoiner.appendTo (Joiner's
 * private separator), Room's SupportSQLiteDriver.open (over a connection class the first commit
 * lacks) and the gRPC OkHttp transport's header write (its stream state lock and trace markers).
 */
public final class TaggedWrapperLibraryCopies implements MenuCallback, ClientConfig {
    /**
     * Not final; every method reads it afresh and casts it.
     */
    public Object delegate;
    public final int type;

    /**
     * Argument order is type, then delegate.
     */
    public TaggedWrapperLibraryCopies(int type, Object delegate) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        NavigationSelectionListener listener = ((BottomNavigationView) delegate).s;
        // Returns true only when a listener is set and its onItemSelected returns false; with no
        // listener, or one that returns true, the result is false.
        return (listener == null || listener.onItemSelected(menuItem)) ? false : true;
    }

    /**
     * Nothing to do on a mode change; the empty body only meets the interface.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {

    }

    /**
     * Writes each entry as key=value with the joiner's separator between entries and none after
     * the last; an empty iterator appends nothing. For example, entries a→1 and b→2 with separator
     * ", " give "a=1, b=2". Keys and values pass through TextJoiner.toCharSequence.
     */
    public void appendEntries(StringBuilder builder, Iterator iterator) throws IOException {
        TextJoiner joiner = (TextJoiner) delegate;
        // The first entry is written outside the loop so that the separator only ever goes before
        // the second and later entries.
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append(TextJoiner.toCharSequence(entry.getKey()));
            builder.append((CharSequence) "=");
            builder.append(TextJoiner.toCharSequence(entry.getValue()));
            while (iterator.hasNext()) {
                builder.append((CharSequence) joiner.separator);
                Map.Entry entry2 = (Map.Entry) iterator.next();
                builder.append(TextJoiner.toCharSequence(entry2.getKey()));
                builder.append((CharSequence) "=");
                builder.append(TextJoiner.toCharSequence(entry2.getValue()));
            }
        }
    }

    @Override
    public DatabaseConnection openDatabase(String databaseName) {
        // A null name throws NullPointerException here.
        databaseName.getClass();
        DatabaseFileHelper configuration = (DatabaseFileHelper) this.delegate;
        String str = configuration.getDatabaseName();
        // A null configured name marks an in-memory setup: only ":memory:" passes, and any other
        // name is reported and gets null instead of a connection.
        if (str == null) {
            if (!databaseName.equals(":memory:")) {
                Logger2.reportError(StringFormatter.concat("This driver is configured to open an in-memory database but a file-based named '", databaseName, "' was requested."));
                return null;
            }
        } else if (!str.equals(databaseName) && !StringsKt.substringAfterLast(str, '/', str).equals(StringsKt.substringAfterLast(databaseName, '/', databaseName))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + configuration.getDatabaseName() + "' but '" + databaseName + "' was requested.").toString());
        }
        // Each accepted request wraps a fresh writable database.
        return new DriverConnection(configuration.openWritableDatabase());
    }

    public void sendRequest(RequestHeaders request, byte[] responseBody) {
        TraceMarker.start();
        try {
            // The path is "/" plus the descriptor's name; with a body, hasPayload is set and the
            // encoded body is added after "?", so a name "svc/Get" gives "/svc/Get?" followed by
            // the encoding.
            String str = "/" + (String) ((OutboundStream) this.delegate).descriptor.name;
            if (responseBody != null) {
                ((OutboundStream) this.delegate).hasPayload = true;
                str = str + "?" + ByteEncoding.DEFAULT.encode(responseBody);
            }
            // Headers go out while holding the state's lock, so they cannot interleave with other
            // work that takes the same lock.
            synchronized (((OutboundStream) this.delegate).state.lock) {
                ((OutboundStream) this.delegate).state.sendHeaders(request, str);
            }
        } catch (Throwable error) {
            try {
                // On failure the trace impl is read as on the success path; anything thrown there
                // is attached to the original error as suppressed, and the original is rethrown.
                TraceMarker.impl.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        TraceMarker.impl.getClass();
    }
}
