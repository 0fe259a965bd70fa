/*
 * Provides throw helpers, most of which build their message by joining their arguments with no
 * separator. It also provides callback methods that shut down an executor, pass drag-and-drop
 * positions on, and turn a registration reply Bundle into a token string or an IOException. The
 * throw helpers never return normally. Callers that need a value follow them with an unreachable
 * return or, inside this class, throw the result of rethrowUnchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ImageThemePresetChooserDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootBottomNavStyleUtils;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;

/**
 * One object serves several callback interfaces; every callback behaves the same for any kind. Its
 * roles that no code builds (the transformation that reads kind, the insets listener and the
 * event-order check) stand in AssertionsLibraryCopies.
 */
public final class Assertions
        implements Continuation,
        ItemTouchHelperCallback.OnDropListener,
        ItemTouchHelperCallback.OnClearListener,
        Consumer4 {

    public final int kind;

    public Assertions(int i) {
        this.kind = i;
    }

    /**
     * HARDWARE was added in Android API 26, so on older devices this field access fails; callers
     * must check the SDK level before calling.
     */
    public static Bitmap.Config getHardwareBitmapConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Appends value straight after message with no separator, so value 3 and message "bad index "
     * give "bad index 3"; callers put any spacing in message.
     */
    public static void throwIllegalArgumentWithIndex(int value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIoException(String message) {
        // IOException is checked, yet this method declares no throws clause: rethrowUnchecked lets
        // it escape as the IOException itself, not wrapped in another type.
        throw rethrowUnchecked(new IOException(message));
    }

    /**
     * Joins the four parts in parameter order with no separators; prefix "size ", length 5, valueA
     * " < " and valueB 7 give "size 5 < 7".
     */
    public static void throwIndexOutOfBounds(String prefix, int length, Object valueA, int valueB) {
        throw new IndexOutOfBoundsException(prefix + length + valueA + valueB);
    }

    public static void throwIllegalStateWithValues(String prefix, Object firstValue, Object secondValue) {
        throw new IllegalStateException(prefix + firstValue + secondValue);
    }

    public static void throwIllegalArgumentWithValues(
            String prefix,
            Object first,
            Object second,
            Object third,
            Object fourth) {
        throw new IllegalArgumentException(prefix + first + second + third + fourth);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIoExceptionWithIndex(int value, String message) {
        throw rethrowUnchecked(new IOException(message + value));
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithFourValues(
            String prefix,
            Object first,
            Object second,
            Object third,
            Object fourth) {
        throw new IllegalStateException(prefix + first + second + third + fourth);
    }

    public static void throwQuotedIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value + '\"');
    }

    public static void throwIllegalStateWithMessage(Object value, String message) {
        throw new IllegalStateException((message + value));
    }


    /**
     * Fails with ClassCastException unless obj is an ExecutorService; shutdown stops new tasks but
     * lets queued ones finish, and a second call has no further effect.
     */
    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }



    @Override
    public void onClear() {
        ImageThemePresetChooserDialog.noOp();
    }

    /**
     * Passes both positions unchanged to the dialog's static handler; this object keeps no list
     * state of its own.
     */
    @Override
    public void onDrop(int fromPosition, int toPosition) {
        ImageThemePresetChooserDialog.onItemMoved(fromPosition, toPosition);
    }

    @Override
    public Object then(Task task) throws Exception {
        // getResult(IOException.class) rethrows the task's failure directly when it is an
        // IOException, other failures surface as RuntimeExecutionException, and an unfinished task
        // throws IllegalStateException.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        String string;
        if (bundle != null) {
            // Keys are checked in a fixed order: registration_id wins over unregistered, and both
            // win over error, so a reply holding both a token and an error still returns the
            // token.
            string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            string = bundle.getString("unregistered");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("error");
            // The error code RST is reported as INSTANCE_ID_RESET; any other error text becomes
            // the IOException message as it is.
            if ("RST".equals(string2)) {
                throwIoException("INSTANCE_ID_RESET");
                return null;
            }
            if (string2 != null) {
                throwIoException(string2);
                return null;
            }
            bundle.toString();
            new Throwable();
            // A Bundle with none of the three keys is handled like a missing Bundle: both throw
            // SERVICE_NOT_AVAILABLE.
            throwIoException("SERVICE_NOT_AVAILABLE");
            return null;

        } else {
            throwIoException("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    public Assertions(int i, Object ignored) {
        this.kind = i;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the cast is not checked at run
        // time and the checked exception propagates; the RuntimeException return type lets callers
        // write throw before the call.
        throw (T) thrown;
    }

    public static void noWhenBranchMatched() {
        throwNoWhenBranchMatched();
    }

    public static void unreachable() {
        throwNoWhenBranchMatched();
    }

    /** Logs an error and its cause. */
    public static void logFailure(String message, Throwable cause) {
        AppLogger.error(message, cause);
    }
}
