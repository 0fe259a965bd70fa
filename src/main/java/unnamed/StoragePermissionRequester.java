/*
 * Requests the storage or audio-media read permission from an activity or a fragment, then runs a
 * grant callback or a denied callback with the outcome. requestPermission answers at once when
 * there is no context, when the permission is already held, or when an earlier refusal is
 * remembered. Otherwise it stores both callbacks and launches the platform request.
 * onPermissionResult then clears the request state and runs the matching callback.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;

public final class StoragePermissionRequester {
    public boolean isRequesting;
    public final ActivityResultLauncher permissionLauncher;
    public Runnable pendingDenied;
    public Runnable pendingGrant;
    public final ContextProvider contextSource;

    public StoragePermissionRequester(BaseActivity activity) {
        super();
        this.contextSource = new CallbackAdapter(15, activity);

        ActivityResultLauncher launcher = activity.registerForActivityResult(new ResultContract(4), new CallbackAdapter(14, this));
        this.permissionLauncher = launcher;
    }

    public StoragePermissionRequester(QueueFragment fragment) {
        super();
        this.contextSource = new FragmentContextProvider(fragment);

        ActivityResultLauncher launcher = fragment.registerForActivityResult(new ResultContract(4), new CallbackAdapter(14, this));
        this.permissionLauncher = launcher;
    }

    public final void onPermissionResult(boolean granted) {
        // State is cleared before the callback runs, so the callback may start a new request right
        // away.
        this.isRequesting = false;
        // Remembers a refusal so later non-forced requests go straight to the fallback.
        AutoPermissionChecker.previouslyDenied.set(!granted);
        Runnable callback = null;
        if (granted) {
            callback = this.pendingGrant;
        } else {
            callback = this.pendingDenied;
        }

        this.pendingGrant = null;
        this.pendingDenied = null;
        if (callback != null) {
            callback.run();
        }
    }

    public final void requestPermission(Runnable pendingGrant, Runnable pendingDenied, boolean forceRequest) {
        Context context = this.contextSource.getContext();
        if (context == null) {
            if (pendingDenied != null) {
                pendingDenied.run();
            }

            return;
        }

        if (AutoPermissionChecker.isGranted(context)) {
            AutoPermissionChecker.previouslyDenied.set(false);
            // pendingGrant is run without a null check, so callers must pass one; pendingDenied
            // may be null.
            pendingGrant.run();
            return;
        }

        if (!forceRequest && AutoPermissionChecker.previouslyDenied.get()) {
            if (pendingDenied != null) {
                pendingDenied.run();
            }

            return;
        }

        // A call made while a request is in flight returns without running either of its
        // callbacks.
        if (this.isRequesting) {
            return;
        }

        this.pendingGrant = pendingGrant;
        this.pendingDenied = pendingDenied;
        this.isRequesting = true;
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            // SDK 29 and below ask for WRITE_EXTERNAL_STORAGE, 33 and above for READ_MEDIA_AUDIO,
            // and 30 to 32 for READ_EXTERNAL_STORAGE, so SDK 31, for example, asks for read
            // access.
            String str = sdkVersion <= Build.VERSION_CODES.Q ? Manifest.permission.WRITE_EXTERNAL_STORAGE : (sdkVersion >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            this.permissionLauncher.launch(str);
        } catch (Throwable error) {
            // A launch failure is handled as a refusal, which also sets the remembered denial.
            this.onPermissionResult(false);
        }
    }
}
