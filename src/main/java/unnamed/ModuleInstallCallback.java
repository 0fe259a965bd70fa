/*
 * Completes one Play services task from a module-install callback. callType picks which of the
 * four result callbacks feeds the task. The matching callback passes its status and response to
 * TaskUtil.trySetResultOrApiException with the stored TaskCompletionSource. Every other callback,
 * including the three that don't match, falls through to the superclass behavior.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleInstallCallback extends zaa {

	public final int callType;

	public final TaskCompletionSource taskSource;

	public ModuleInstallCallback(zay zay, TaskCompletionSource taskSource, int callType) {
		super();
		this.callType = callType;
		this.taskSource = taskSource;
	}

	@Override
	public void zab(Status status, ModuleAvailabilityResponse response) {
		// callType 0 waits for a module-availability response.
		switch (this.callType) {
			case 0:
				TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
				break;
			default:
				super.zab(status, response);
		}
	}

	@Override
	public void zac(Status status, ModuleInstallResponse response) {
		// callType 2 waits for a module-install response.
		switch (this.callType) {
			case 2:
				TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
				break;
			default:
				super.zac(status, response);
		}
	}

	@Override
	public void zad(Status status, ModuleInstallIntentResponse response) {
		// callType 3 waits for a module-install intent response.
		switch (this.callType) {
			case 3:
				TaskUtil.trySetResultOrApiException(status, response, this.taskSource);
				break;
			default:
				super.zad(status, response);
		}
	}

	@Override
	public void zae(Status status) {
		// callType 1 gets a status with no response body, so null is passed as the result value.
		switch (this.callType) {
			case 1:
				TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
				break;
			default:
				super.zae(status);
		}
	}
}
