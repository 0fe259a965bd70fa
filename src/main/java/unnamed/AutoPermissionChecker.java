package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runtime permission checks: reading the device's music (READ_MEDIA_AUDIO from Android 13,
 * READ_EXTERNAL_STORAGE before) and single permissions.
 */
public final class AutoPermissionChecker {
    /** Whether the last storage permission request was refused; later non-forced requests then skip asking. */
    public static final AtomicBoolean previouslyDenied = new AtomicBoolean(false);

    private AutoPermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the app may read the device's audio files.
     */
    public static boolean hasAudioPermission(Context context) {
        return hasPermission(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_AUDIO
                : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasPermission(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean hasPermissions(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean isGranted(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean isStoragePermissionGranted(Context context) {
        return hasAudioPermission(context);
    }

    public static boolean check(Context context) {
        return hasAudioPermission(context);
    }
}
