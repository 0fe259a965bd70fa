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

	public final MediaHelper2 owner;

	public final int kind;

	public PermissionDialogClickListener(MediaHelper2 owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.kind) {
			case 0:
				((ResultListener) owner.resultConsumer).invoke(new RingtonePermissionResult(false));
				break;
			default:
				Context context = ((LocalMusicRootFragment) owner.fragment).requireContext();
				context.getClass();
				Object outcome;
				try {
					((IntentLauncher) owner.resultCallback).launch(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS",
							Uri.parse("package:" + context.getPackageName())));
					outcome = Unit.INSTANCE;
				} catch (Throwable e) {
					outcome = new Result.Failure(e);
				}

				// Only a failed launch reports false here, so the caller is not left waiting. A
				// successful launch reports nothing from this listener.
				if (ResultUtils.exceptionOrNull(outcome) != null) {
					((ResultListener) owner.resultConsumer).invoke(new RingtonePermissionResult(false));
				}
		}

	}
}
