/*
 * Gathers static helpers that build an exception message by appending their arguments in order and
 * then throw, two condition checks, a case-fold helper, and one instance that implements many
 * single-method callback interfaces. The callbacks are independent of one another: releasing a
 * resource, reading transport contexts from an SQLite database, forwarding a first-rendered-frame
 * event to a player listener, delegating window insets, logging a remote config fetch result,
 * moving a queue item on drop, and deleting a startup file when a task finishes. No state is
 * shared between them.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogWindow;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerScrolledCallback;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class Preconditions2 implements ItemTouchHelperCallback.OnDropListener, ListenerEvent, RadioPagerScrolledCallback, OnApplyWindowInsetsListener, Consumer4, Continuation, OnCompleteListener, Invoker {

    /**
     * Bitmap.Config.RGBA_F16 exists only from API level 26, so touching it on an older device
     * fails.
     */
    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The index is appended as decimal text: str "bad index " with i = 4 gives "bad index 4".
     */
    public static void throwIllegalStateWithIndex(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    public static void throwIllegalArgumentWithCharacter(int i, String str, Object obj, Object obj2, Object obj3) {
        // The int is appended as a char after the three objects, so i = 65 adds the letter A
        // rather than the digits 65.
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void throwIndexOutOfBoundsWithIndex(int i, StringBuilder sb) {
        // The caller's builder is changed before the throw: the index goes after whatever text sb
        // already holds.
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The three objects are joined through string concatenation, so a null argument shows as
        // the text null, and th is kept as the cause.
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwIllegalStateWithPair(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithTriple(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Only the one object joins the message, and th is kept as the cause.
     */
    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), th);
    }

    /**
     * With only a cause, IllegalStateException takes the cause's toString as its message.
     */
    public static void throwIllegalStateFromCause(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStatePrefixed(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Builds the same message in the same way as throwIllegalArgumentMessage.
     */
    public static void throwIllegalArgumentPair(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * DependencyException must be unchecked, since this method throws it without declaring it.
     */
    public static void throwDependencyException(String str, Object obj, Object obj2) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgumentMessage(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    /**
     * Consumer callback that releases the resource held by a ReleasableEntry; any other argument
     * type fails with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((ReleasableEntry) obj).resource.release();
    }

    @Override
    public final Object apply(Object obj) {
        // Lists every transport context that has at least one row in events, joining on
        // context_id; distinct drops the repeats a context with several events would otherwise
        // produce.
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                // Column 0 (_id) is selected but not read; the stored priority int is mapped back
                // through PriorityMapping.valueOf.
                builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                String string = cursor.getString(3);
                // Extras are stored as Base64 text with default flags; a NULL column gives null
                // extras rather than an empty array.
                builder.setExtras(string == null ? null : Base64.decode(string, 0));
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finishes or a step throws, for example
            // Base64.decode on malformed text.
            cursor.close();
        }
    }

    /**
     * Invoker callback that casts its argument to Player.Listener and reports the first rendered
     * frame to it.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return RadioNowPlayingDialogWindow.applyInsetsListener(view, windowInsetsCompat);
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because on a failed task it throws
            // instead of returning.
            AppLog.d("SettingsManager", "remote config startup fetch completed updated=" + task.getResult());
        } else {
            AppLog.w("SettingsManager", "remote config startup fetch failed", task.getException());
        }
    }

    /**
     * Passes both drop positions unchanged to moveQueueItem of whichever local playback client is
     * active at drop time.
     */
    @Override
    public final void onDrop(int i, int i2) {
        LocalPlaybackClients.getActive().moveQueueItem(i, i2);
    }

    @Override
    public final void onScrolled(int i, float f, int i2) {
        // Scroll offsets are not used (the controller's own page callback ignores them too).
    }

    @Override
    public final Object then(Task task) {
        // A failed task yields false; its exception is read but neither thrown nor logged.
        if (!task.isSuccessful()) {
            task.getException();
            return false;
        }
        StartupResult startupResult = (StartupResult) task.getResult();
        String name = startupResult.name;
        File file = startupResult.file;
        // The result is true on success whether or not the delete worked, so callers cannot tell a
        // failed delete from a successful one.
        if (file.delete()) {
            file.getPath();
        } else {
            file.getPath();
        }
        return true;
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void requireArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalStateException unless condition holds. */
    public static void checkStateBoolean(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * The next rune of r's simple case-folding orbit, or r itself when it has no other case (the
     * regexp compiler's fold test); the one helper here that returns, on Java's case mappings.
     */
    public static int simpleFold(int r) {
        // For 'a' (97) toUpperCase gives 'A' (65), which differs, so 65 is returned; for 'A' it is
        // unchanged and 'a' is returned; for '1' both mappings leave it alone and '1' comes back.
        int upper = Character.toUpperCase(r);
        return upper != r ? upper : Character.toLowerCase(r);
    }
}
