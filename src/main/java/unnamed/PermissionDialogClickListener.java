package unnamed;

import kotlin.Result;
import kotlin.Unit;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * kind 0 reports a denied RingtonePermissionResult. Any other kind opens the write-settings screen
 * for this app's package.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

	public final LocalMusicSongActions owner;

	public final int kind;

	public PermissionDialogClickListener(LocalMusicSongActions owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.kind) {
			case 0:
				((ValueConsumer) owner.invoker).invoke(new RingtonePermissionResult(false));
				break;
			default:
				Context context = owner.fragment.requireContext();
				context.getClass();
				Object outcome;
				try {
					((androidx.activity.result.ActivityResultLauncher) owner.resultCallback).launch(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
							Uri.parse("package:" + context.getPackageName())));
					outcome = Unit.INSTANCE;
				} catch (Throwable e) {
					outcome = new Result.Failure(e);
				}

				// Only a failed launch reports false here, so the caller is not left waiting. A
				// successful launch reports nothing from this listener.
				if (ResultUtils.exceptionOrNull(outcome) != null) {
					((ValueConsumer) owner.invoker).invoke(new RingtonePermissionResult(false));
				}
		}

	}
}
